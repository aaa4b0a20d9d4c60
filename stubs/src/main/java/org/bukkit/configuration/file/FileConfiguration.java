package org.bukkit.configuration.file;

import java.util.List;
import java.util.Map;

/** Stand-in for a Bukkit configuration, top-level keys only. */
public class FileConfiguration {
	/**
	 * Holds no defaults section; Bukkit's getters fall back to one.
	 */
	Map<String, Object> values = Map.of();

	public boolean getBoolean(String path) { return Boolean.TRUE.equals(values.get(path)); }
	public int getInt(String path) { return values.get(path) instanceof Number n ? n.intValue() : 0; }
	public String getString(String path, String def) { return values.containsKey(path) ? "" + values.get(path) : def; }

	public List<String> getStringList(String path) {
		return values.get(path) instanceof List<?> list ? list.stream().map(String::valueOf).toList() : List.of();
	}
}
