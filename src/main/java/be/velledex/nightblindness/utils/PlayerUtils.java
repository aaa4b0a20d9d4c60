package be.velledex.nightblindness.utils;

import org.bukkit.entity.Player;

public class PlayerUtils {

	/**
	 * Give OP players all permissions
	 */
	static boolean opPermissions = true;

	/**
	 * Core permissions
	 */
	public enum Permission {
		/**
		 * Core permission to deny the use of the blindness
		 */
		DenyBlindness,
		/**
		 * Used to reload the plugin
		 */
		ReloadPlugin
	}

	/**
	 * Checks if the CommandSender has enough permissions
	 * 
	 * @param sender
	 *            Sender is Player or CommandSender
	 * @param permission
	 *            Permission to check
	 * @return whether the sender has the permission
	 */
	public static boolean hasPermission(Object sender, Permission permission,
			String extra) {
		// Senders that are not a Player leave this null, and every check then returns false.
		Player player = null;
		if (sender instanceof Player) {
			player = (Player) sender;
		}
		switch (permission) {
		case DenyBlindness:
			if (player != null) {
				// Ops pass while opPermissions is true. Otherwise the wildcard node is checked,
				// then the node for the given world, e.g. "nightblindness.deny.world_nether".
				if (player.hasPermission("nightblindness.deny.*")
						|| (player.isOp() && opPermissions)) {
					return true;
				} else {
					if (player
							.hasPermission("nightblindness.deny." + extra)) {
						return true;
					}
					return false;
				}
			} else {
				return false;
			}
		case ReloadPlugin:
			if (player != null) {
				if (player.hasPermission("nightblindness.reload")
						|| (player.isOp() && opPermissions)) {
					return true;
				} else {
					return false;
				}
			} else {
				return false;
			}
		default:
			return false;
		}
	}
}
