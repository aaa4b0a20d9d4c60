/*
 * Holds the plugin's settings in public static fields, which keep the defaults below until
 * readConfig runs. loadConfig must run first: it stores the plugin registered as NightBlindness,
 * writes the bundled config.yml when absent and reloads it. getConfig and readConfig both go
 * through that stored plugin, and readConfig copies each key of the file into its field.
 */
package be.velledex.nightblindness.config;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The settings of config.yml
 */
public class Configuration {

	public static List<World> enabledWorlds = new ArrayList<World>();
	public static int lightLevel = 7;
	public static boolean disableOnLight = true;
	public static boolean messages = true;
	public static boolean autoUpdate = false;

	static JavaPlugin plugin = null;

	/**
	 * Writes the default config.yml when absent and reloads it
	 */
	public static void loadConfig() {
		plugin = (JavaPlugin) Bukkit.getPluginManager().getPlugin("NightBlindness");
		plugin.saveDefaultConfig();
		plugin.reloadConfig();
	}

	/**
	 * Reads config.yml into the settings
	 */
	public static void readConfig() {
		FileConfiguration config = getConfig();
		// A fresh list on every read, so a reload drops worlds the file no longer names.
		enabledWorlds = new ArrayList<World>();
		for (String name : config.getStringList("enabledWorlds")) {
			enabledWorlds.add(Bukkit.getWorld(name));
		}
		lightLevel = config.getInt("lightLevel");
		disableOnLight = config.getBoolean("disableOnLight");
		messages = config.getBoolean("messages");
		autoUpdate = config.getBoolean("autoUpdate");
	}

	/**
	 * @return The plugin's config.yml
	 */
	public static FileConfiguration getConfig() {
		return plugin.getConfig();
	}
}
