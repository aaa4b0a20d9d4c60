package org.bukkit;

import java.util.logging.Logger;

import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/** Stand-in for Bukkit's static access to the running server. */
public final class Bukkit {
	/**
	 * Each new Server replaces it; Bukkit's setServer throws once a server is set.
	 */
	static Server server;

	public static Server getServer() { return server; }
	public static Logger getLogger() { return Logger.getLogger("Server"); }
	public static int broadcastMessage(String message) {
		server.getOnlinePlayers().forEach(p -> p.sendMessage(message));
		return server.getOnlinePlayers().size();
	}
	public static PluginManager getPluginManager() { return server.getPluginManager(); }
	public static BukkitScheduler getScheduler() { return server.getScheduler(); }
	public static World getWorld(String name) { return server.getWorld(name); }
}
