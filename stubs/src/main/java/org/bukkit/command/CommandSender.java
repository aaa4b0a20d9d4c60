package org.bukkit.command;

import java.util.*;

/** Stand-in for a Bukkit command sender; it keeps and prints its messages. */
public class CommandSender {
	final String name;
	public final Set<String> permissions = new HashSet<>();
	public final List<String> messages = new ArrayList<>();
	boolean op;

	public CommandSender(String name) { this.name = name; }

	public String getName() { return name; }
	/**
	 * Ops pass no node here; in Bukkit, nodes not defined default to ops.
	 */
	public boolean hasPermission(String node) { return permissions.contains(node); }
	public boolean isOp() { return op; }
	public void setOp(boolean op) { this.op = op; }

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[to " + name + "] " + message);
	}
}
