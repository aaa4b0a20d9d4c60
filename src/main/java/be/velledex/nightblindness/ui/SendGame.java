package be.velledex.nightblindness.ui;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class SendGame {

	/**
	 * Sends a message to a player
	 * 
	 * @param message
	 *            Message to send to the player
	 * @param player
	 *            Player to send this message to
	 */
	public static void toPlayer(String message, Player player) {
		// Color codes are translated first so "&" codes reach the client as formatting.
		message = ChatColors.getColoredMessage(message);
		player.sendMessage(message);
	}

	/**
	 * Send a broadcast message to the server
	 * 
	 * @param message
	 *            Message to send to the player
	 */
	public static void toServer(String message) {
		message = ChatColors.getColoredMessage(message);
		// Goes to every online player after color translation.
		Bukkit.broadcastMessage(message);
	}
}
