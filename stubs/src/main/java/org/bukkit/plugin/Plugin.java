/*
 * Declares only a subset of Bukkit's Plugin methods.
 */
package org.bukkit.plugin;

import java.io.File;

import org.bukkit.Server;

/** Stand-in for a Bukkit plug-in. */
public interface Plugin {
	String getName();
	PluginDescriptionFile getDescription();
	Server getServer();
	File getDataFolder();
	void onEnable();
	void onDisable();
}
