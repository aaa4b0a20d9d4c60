package org.bukkit.command;

/** Stand-in for a command that a plug-in declares in its plugin.yml. */
public class PluginCommand extends Command {
	CommandExecutor executor;

	public void setExecutor(CommandExecutor executor) { this.executor = executor; }
	public CommandExecutor getExecutor() { return executor; }
}
