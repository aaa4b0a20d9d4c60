package org.bukkit;

/** Stand-in for a Bukkit location. */
public class Location {
	final int x, y, z;

	public Location(World world, double x, double y, double z) {
		this.x = (int) Math.floor(x);
		this.y = (int) Math.floor(y);
		this.z = (int) Math.floor(z);
	}
}
