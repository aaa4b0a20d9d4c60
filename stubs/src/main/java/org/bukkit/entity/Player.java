package org.bukkit.entity;

import java.util.*;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.*;

/** Stand-in for a Bukkit player. */
public class Player extends CommandSender {
	/**
	 * Fixed: a stub player never moves, unlike a Bukkit player.
	 */
	final Location location;
	final Map<PotionEffectType, Integer> effects = new HashMap<>();

	public Player(String name, Location location) {
		super(name);
		this.location = location;
	}

	public Location getLocation() { return location; }
	public boolean hasPotionEffect(PotionEffectType type) { return effects.containsKey(type); }
	public void removePotionEffect(PotionEffectType type) { effects.remove(type); }

	public boolean addPotionEffect(PotionEffect effect, boolean force) {
		if (!force && hasPotionEffect(effect.getType())) {
			return false;
		}
		effects.put(effect.getType(), effect.getDuration());
		return true;
	}

	public void tick() {
		effects.replaceAll((type, ticks) -> ticks - 1);
		effects.values().removeIf(ticks -> ticks <= 0);
	}
}
