package org.bukkit;

import java.io.File;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

/** Stand-in for a Bukkit server, with no game. */
public class Server {
	public final File pluginsFolder;
	final List<World> worlds = new ArrayList<>();
	final BukkitScheduler scheduler = new BukkitScheduler();
	final PluginManager pluginManager = new PluginManager();
	final CommandSender console = new CommandSender("CONSOLE");

	/** Also the server that {@link Bukkit} serves. */
	public Server(File pluginsFolder) {
		this.pluginsFolder = pluginsFolder;
		Bukkit.server = this;
	}

	public World createWorld(String name) {
		worlds.add(new World(name));
		return getWorld(name);
	}

	public World getWorld(String name) { return worlds.stream().filter(w -> w.name.equals(name)).findFirst().orElse(null); }
	public List<World> getWorlds() { return worlds; }
	public List<Player> getOnlinePlayers() { return worlds.stream().flatMap(w -> w.players.stream()).toList(); }
	public BukkitScheduler getScheduler() { return scheduler; }
	public PluginManager getPluginManager() { return pluginManager; }
	public CommandSender getConsoleSender() { return console; }
	public String getVersion() { return "stand-in 1.0"; }
	public File getUpdateFolderFile() { return new File(pluginsFolder, "update"); }

	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		for (Plugin plugin : pluginManager.getPlugins()) {
			PluginCommand command = ((JavaPlugin) plugin).getCommand(words[0]);
			if (command != null) {
				// The executor's result is ignored and no plugin.yml permission is tested, where
				// Bukkit checks the command's permission and sends its usage when onCommand
				// returns false.
				command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
				return true;
			}
		}
		return false;
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			scheduler.tick();
			getOnlinePlayers().forEach(Player::tick);
		}
	}
}
