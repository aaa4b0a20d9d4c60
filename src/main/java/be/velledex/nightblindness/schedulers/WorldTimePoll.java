package be.velledex.nightblindness.schedulers;

import be.velledex.nightblindness.config.Configuration;
import be.velledex.nightblindness.effects.Blindness;
import be.velledex.nightblindness.ui.SendGame;
import be.velledex.nightblindness.utils.PlayerUtils;
import be.velledex.nightblindness.utils.WorldUtils;

import java.util.List;

import org.bukkit.World;
import org.bukkit.entity.Player;

/**
 * One instance per enabled world. Each timer run adds or removes blindness for every player in
 * that world.
 */
public class WorldTimePoll implements Runnable {

	World world = null;

	/**
	 * Poller class used to check player light states
	 * 
	 * @param world
	 *            Current world
	 */
	public WorldTimePoll(World world) {
		this.world = world;
	}

	@Override
	public void run() {
		// ---------------
		// Main polling code
		// ---------------
		if (WorldUtils.isNight(this.world) == true) {
			List<Player> players = this.world.getPlayers();
			for (Player player : players) {
				// At night players passing the DenyBlindness check for this world's name are
				// spared. All other players are touched.
				if (!PlayerUtils.hasPermission(player,
						PlayerUtils.Permission.DenyBlindness,
						this.world.getName())) {
					// Get the light level
					int lightLevel = this.world.getBlockAt(
							player.getLocation()).getLightLevel();
					// Light must be strictly above the threshold, and only when disableOnLight is
					// set. For example, with a threshold of 7, light level 7 still blinds.
					if (lightLevel > Configuration.lightLevel
							&& Configuration.disableOnLight) {
						// Remove the effect
						Blindness.removeEffect(player);
					} else {
						if (Configuration.messages == true) {
							// The message goes out only when the effect is absent, so it is sent
							// once per blinding and not on every poll.
							if (Blindness.hasEffect(player) == false) {
								// Send message when you cant see
								SendGame.toPlayer(
										"&9[&3Night&bBlindness&9] &eYou have been blinded!",
										player);
							}
						}
						Blindness.addEffect(player);
					}
				}
			}
		} else {
			// By day, players are handled only when both useAlways and disableOnLight are set.
			// There is no permission check here, and light level 0 or 1 blinds.
			if ((Configuration.getConfig().getBoolean("useAlways"))
					&& (Configuration.disableOnLight)) {
				List<Player> players = this.world.getPlayers();
				for (Player player : players) {
					int lightLevel = this.world.getBlockAt(
							player.getLocation()).getLightLevel();
					if (lightLevel <= 1) {
						if (Configuration.messages == true) {
							if (Blindness.hasEffect(player) == false) {
								// Send message when you cant see
								SendGame.toPlayer(
										"&9[&3Night&bBlindness&9] &eYou have been blinded!",
										player);
							}
						}
						Blindness.addEffect(player);
					} else {
						Blindness.removeEffect(player);
					}
				}
			}
		}
	}
}
