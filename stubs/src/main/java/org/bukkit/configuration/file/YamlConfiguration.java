// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			// Malformed YAML throws here; Bukkit logs it instead.
			Map<String, Object> root = new Yaml().load(new String(Files.readAllBytes(file.toPath()), "UTF-8"));
			if (root != null) {
				config.root = root;
			}
		} catch (IOException e) {
			// No file yet: empty.
		}
		return config;
	}
}
