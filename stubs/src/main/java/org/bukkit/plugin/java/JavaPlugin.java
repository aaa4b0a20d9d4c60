package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.bukkit.*;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.*;
import org.bukkit.plugin.*;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for Bukkit's JavaPlugin; it reads plugin.yml from the classpath. */
public abstract class JavaPlugin implements Plugin {
	final Server server = Bukkit.getServer();
	final Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
	final Map<Object, PluginCommand> commands = new HashMap<>();
	FileConfiguration config;

	{
		((Map<?, ?>) yml.getOrDefault("commands", Map.of())).keySet().forEach(name -> commands.put(name, new PluginCommand()));
	}

	public String getName() { return yml.get("name").toString(); }
	public PluginDescriptionFile getDescription() { return new PluginDescriptionFile(yml); }
	public Server getServer() { return server; }
	public File getDataFolder() { return new File(server.pluginsFolder, getName()); }
	protected File getFile() { return new File(server.pluginsFolder, getName() + ".jar"); }
	public PluginCommand getCommand(String name) { return commands.get(name); }
	/**
	 * Sets no defaults from the jar's config.yml, unlike Bukkit, so keys absent from the file read
	 * false, 0 or empty.
	 */
	public void reloadConfig() { config = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "config.yml")); }

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void saveDefaultConfig() {
		File file = new File(getDataFolder(), "config.yml");
		getDataFolder().mkdirs();
		try {
			if (!file.exists()) {
				Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
			}
		} catch (IOException ex) {
			throw new UncheckedIOException(ex);
		}
	}
}
