package org.bukkit.block;

/** Stand-in for a Bukkit block: its light level. */
public class Block {
	byte lightLevel;

	public byte getLightLevel() { return lightLevel; }
	public void setLightLevel(int lightLevel) { this.lightLevel = (byte) lightLevel; }
}
