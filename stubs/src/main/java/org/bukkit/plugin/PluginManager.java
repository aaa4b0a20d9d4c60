package org.bukkit.plugin;

import java.util.*;

import org.bukkit.event.Listener;

/** Stand-in for Bukkit's plug-in manager. It fires no events. */
public class PluginManager {
	final Map<String, Plugin> plugins = new LinkedHashMap<>();

	public Plugin getPlugin(String name) { return plugins.get(name); }
	public Plugin[] getPlugins() { return plugins.values().toArray(new Plugin[0]); }
	public void registerEvents(Listener listener, Plugin plugin) { }
	/**
	 * Only calls onDisable; Bukkit also cancels the plugin's tasks.
	 */
	public void disablePlugin(Plugin plugin) { plugin.onDisable(); }

	public void enablePlugin(Plugin plugin) {
		plugins.put(plugin.getName(), plugin);
		plugin.onEnable();
	}
}
