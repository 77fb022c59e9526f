/*
 * Static helpers shared across the plugin: message formatting used by CommandVoid, access to the
 * Main instance, and the player reset the void handler calls when ClearInventory is on.
 */
package me.NeaR.Void2Spawn;

import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;

public class Utile {
	  
	  // Turns '&' colour codes and shorthand tokens into their symbol characters
	  public static String replace(String mesaj) {
	  
	  // Each replace runs on the result of the one before, so '&' is converted first; for example
	  // "&aHi" becomes "§aHi", Minecraft's colour prefix.
	  return mesaj.replace("&", "§").replace("[*]", "★").replace("[**]", "✹")
		.replace("[v]", "✔").replace("[+]", "◆").replace("[++]", "✦").replace("[cross]", "✠")
			.replace("<3", "\ufffd?\ufffd").replace("->", "➽").replace("=>", "➪").replace("[.]", "░").replace("[..]", "▒")
		.replace("[...]", "▓").replace("[X]", "█").replace(">>", "▶").replace("Euro", "€").replace("<<", "◀");}
	  
	  public static Main getInstance() {
		    return Main.instance;
		  }
	  
	  public static void resetPlayer(Player p) {
			p.setExp(0);
			p.setLevel(0);
			// Restores health and hunger to 20, the default full values.
			p.setHealth(20.0D);
			p.setFoodLevel(20);
			p.setFireTicks(0);
			p.getInventory().clear();
			p.getInventory().setArmorContents(null);
			// 0.2 is Bukkit's default walk speed.
			p.setWalkSpeed(0.2F);
			p.setFlySpeed(0.2F);
			p.closeInventory();
			if (p.isInsideVehicle()) {
				p.leaveVehicle();
			}
			
			// Each active effect is removed by its type.
			for (PotionEffect effect : p.getActivePotionEffects()) {
			p.removePotionEffect(effect.getType());
			}
			// Sends the cleared inventory and armour to the client.
			p.updateInventory();
			}
}
