/*
 * Handles the plugin's command for senders holding the reload permission. With no arguments it
 * prints a two-line help. "reload" re-reads the config through the shared Main instance.
 * "setspawn", run by a player, writes that player's block position and world into config.yml as
 * the fixed void destination. Senders without the permission get only a refusal, and every path
 * returns true.
 */
package me.NeaR.Void2Spawn;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class CommandVoid implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] argument) {
	
	 
		// This one permission check gates setspawn as well as reload.
		if (sender.hasPermission("void2spawn.reload")) {
	   
	       if (argument.length == 0) {
	    
	           sender.sendMessage(Utile.replace("&d❖&8 PlayerVoidTeleport &b➛ &3Commands list &d❖&8"));
	           sender.sendMessage(Utile.replace("&d❖&8/v2s reload &ato reload the plugin" ));
	           return true;
	       }

	           // Reloading re-reads config.yml, so Main's handler sees edits made on disk.
	           if (argument[0].equalsIgnoreCase("reload")) {
					sender.sendMessage("Config has been reloaded!");
					Utile.getInstance().reloadConfig();
					return true;
					
				}
	           
	           // A console sender running setspawn falls through with no message, since the casts
	           // below need a Player.
	           if (argument[0].equalsIgnoreCase("setspawn") && sender instanceof Player) {

		           sender.sendMessage("[Void2Spawn] Set Teleport location !");
		           
					File file = new File(Bukkit.getPluginManager().getPlugin("Void2Spawn").getDataFolder(), "config.yml");
					FileConfiguration c = YamlConfiguration.loadConfiguration(file);
					
			        // Both other destination flags are switched off, so only the Location branch
			        // in Main's handler runs.
			        c.set("TeleportToBedLocation", false);
					c.set("TeleportToSpawnWorld", false);
					c.set("Location.enabled", true);
					c.set("Location.Z", ((Player) sender).getLocation().getBlockZ());
					c.set("Location.Y", ((Player) sender).getLocation().getBlockY());
					c.set("Location.X", ((Player) sender).getLocation().getBlockX());
					c.set("Location.WorldName", ((Player) sender).getLocation().getWorld().getName());
					
					try {
						c.save(file);
					} catch (IOException e) {
						e.printStackTrace();
					}
					
				// The reload comes after the save so Main's getConfig() returns the values just
				// written; if the save failed, the unchanged file is read back.
				Utile.getInstance().reloadConfig();


	       }
	           
		} else {
		sender.sendMessage(Utile.replace("&8[&d❖&8]&c You don't have permissions."));
		}
		
	return true;
	}}
