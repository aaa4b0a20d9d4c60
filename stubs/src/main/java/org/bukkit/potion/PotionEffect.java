package org.bukkit.potion;

/** Stand-in for a Bukkit potion effect. */
public class PotionEffect {
	final PotionEffectType type;
	final int duration;

	/**
	 * The amplifier is dropped.
	 */
	public PotionEffect(PotionEffectType type, int duration, int amplifier) {
		this.type = type;
		this.duration = duration;
	}

	public PotionEffectType getType() { return type; }
	public int getDuration() { return duration; }
}
