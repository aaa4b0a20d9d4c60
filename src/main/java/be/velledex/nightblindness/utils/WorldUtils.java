package be.velledex.nightblindness.utils;

import org.bukkit.World;

public class WorldUtils {
	/**
	 * Checks if it is night in the specified world
	 * 
	 * @param world
	 *            Used world to check
	 * @return Is it night in the specified world?
	 */
	public static boolean isNight(World world) {
		long time = world.getTime();
		// Both bounds are excluded, so a time of exactly 12300 or 23850 counts as day.
		if ((time > 12300L) && (time < 23850L)) {
			// It is night!
			return true;
		}
		// Its not night
		return false;
	}
}
