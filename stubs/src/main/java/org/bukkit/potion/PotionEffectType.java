package org.bukkit.potion;

/** Stand-in for Bukkit's potion effect types. */
public class PotionEffectType {
	public static final PotionEffectType BLINDNESS = new PotionEffectType();
}
