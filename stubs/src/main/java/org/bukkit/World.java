// Bukkit API stand-in.
package org.bukkit;

public class World {
	final String name;
	final Location spawn;

	public World(String name, double x, double y, double z) {
		this.name = name;
		spawn = new Location(this, x, y, z);
	}

	public String getName() { return name; }
	/**
	 * Spawn is fixed at construction here.
	 */
	public Location getSpawnLocation() { return spawn; }
}
