// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.net.*;
import java.util.Map;

import org.bukkit.*;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.*;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	File folder;
	FileConfiguration config;

	// The server's part: loads and enables a plugin jar or classes folder.
	public static void load(File jar, File plugins) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, JavaPlugin.class.getClassLoader());
		Map<String, Object> yml = new Yaml().load(loader.findResource("plugin.yml").openStream());
		String name = (String) yml.get("name");
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).newInstance();
		plugin.folder = new File(plugins, name);
		plugin.reloadConfig();
		for (Object command : ((Map<?, ?>) yml.get("commands")).keySet()) {
			Bukkit.getServer().commands.put((String) command, new Command());
		}
		Bukkit.getServer().plugins.put(name, plugin);
		plugin.onEnable();
	}

	public void onEnable() {}
	public Server getServer() { return Bukkit.getServer(); }
	public File getDataFolder() { return folder; }
	public Command getCommand(String name) { return getServer().commands.get(name); }
	public FileConfiguration getConfig() { return config; }
	/**
	 * Reads only the data folder's config.yml; Bukkit also sets defaults from the jar's own
	 * config.yml.
	 */
	public void reloadConfig() { config = YamlConfiguration.loadConfiguration(new File(folder, "config.yml")); }

	public void saveConfig() {
		try {
			config.save(new File(folder, "config.yml"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
