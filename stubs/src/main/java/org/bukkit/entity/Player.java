// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;

public class Player implements CommandSender {
	public Location location, bed;
	public boolean op;
	public double health = 20;
	public int food = 20, level;
	public final Inventory inventory = new Inventory();
	public String shown = "";

	public static class Inventory extends ArrayList<String> {
		public void setArmorContents(Object[] armor) {}
	}

	void show(String line) {
		System.out.println(line);
		shown += line + "\n";
	}

	public void sendMessage(String message) { show(message); }
	/**
	 * Ignores the node name: every permission follows op.
	 */
	public boolean hasPermission(String name) { return op; }
	public Location getLocation() { return location; }
	public World getWorld() { return location.getWorld(); }
	public Location getBedSpawnLocation() { return bed; }

	public void teleport(Location to) {
		location = to;
		show("teleported to " + to);
	}

	public void playEffect(Location at, Effect effect, int data) { show("effect " + effect + " at " + at); }
	public void playSound(Location at, Sound sound, float volume, float pitch) { show("sound " + sound + " at " + at); }
	public void setHealth(double health) { this.health = health; }
	public void setFoodLevel(int food) { this.food = food; }
	public void setLevel(int level) { this.level = level; }
	public Inventory getInventory() { return inventory; }

	/**
	 * These calls do nothing here, unlike Bukkit, so only health, food, level and inventory
	 * changes can be seen.
	 */
	public void setFallDistance(float distance) {}
	public void setExp(float exp) {}
	public void setFireTicks(int ticks) {}
	public void setWalkSpeed(float speed) {}
	public void setFlySpeed(float speed) {}
	public void closeInventory() {}
	public void updateInventory() {}
	public boolean isInsideVehicle() { return false; }
	public void leaveVehicle() {}
	public Collection<PotionEffect> getActivePotionEffects() { return new ArrayList<>(); }
	public void removePotionEffect(Object type) {}
}
