package be.velledex.nightblindness.effects;

import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Blindness {

	/**
	 * Adds the blindness effect
	 * 
	 * @param player
	 *            Player to add effect
	 */
	public static void addEffect(Player player) {
		// The effect lasts 60 ticks with amplifier 50. Passing true replaces an existing blindness
		// effect, so each poll restarts its timer.
		player.addPotionEffect(
				new PotionEffect(PotionEffectType.BLINDNESS, 60, 50), true);
	}

	/**
	 * Removes the blindness effect
	 * 
	 * @param player
	 *            player to remove the effect from
	 */
	public static void removeEffect(Player player) {
		player.removePotionEffect(PotionEffectType.BLINDNESS);
	}

	/**
	 * Checks if the blindness effect exists
	 * 
	 * @param player
	 *            player to check
	 * @return has the player the effect
	 */
	public static boolean hasEffect(Player player) {
		return player.hasPotionEffect(PotionEffectType.BLINDNESS);
	}
}
