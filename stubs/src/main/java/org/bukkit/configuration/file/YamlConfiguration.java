package org.bukkit.configuration.file;

import java.io.*;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** Stand-in for Bukkit's YAML configuration. */
public class YamlConfiguration extends FileConfiguration {

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try (Reader reader = new FileReader(file)) {
			// Bad YAML throws; Bukkit logs it and returns empty.
			Map<String, Object> values = new Yaml().load(reader);
			config.values = values == null ? Map.of() : values;
		} catch (IOException ex) {
			// no file: empty
		}
		return config;
	}
}
