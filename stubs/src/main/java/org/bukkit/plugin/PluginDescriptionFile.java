/*
 * Wraps a plugin.yml map, exposing only its version.
 */
package org.bukkit.plugin;

import java.util.Map;

/** Stand-in for a plug-in's plugin.yml. */
public class PluginDescriptionFile {
	final Map<String, Object> yml;

	public PluginDescriptionFile(Map<String, Object> yml) { this.yml = yml; }

	public String getVersion() { return yml.get("version").toString(); }
}
