package org.bukkit;

import java.util.*;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

/** Stand-in for a Bukkit world; its time stands still. */
public class World {
	final String name;
	final List<Player> players = new ArrayList<>();
	final Map<List<Integer>, Block> blocks = new HashMap<>();
	long time;

	World(String name) { this.name = name; }

	public String getName() { return name; }
	public long getTime() { return time; }
	public void setTime(long time) { this.time = time; }
	public List<Player> getPlayers() { return players; }

	public Block getBlockAt(Location at) {
		// Light stays 0 until set; Bukkit derives it from sky and light sources.
		return blocks.computeIfAbsent(List.of(at.x, at.y, at.z), k -> new Block());
	}

	public Player addPlayer(String name, double x, double y, double z) {
		Player player = new Player(name, new Location(this, x, y, z));
		players.add(player);
		return player;
	}
}
