package be.velledex.nightblindness.ui;

import org.bukkit.command.CommandSender;

public class SendUnknown {

	/**
	 * Sends a message to a player or the console
	 * 
	 * @param message
	 *            Message to send to the sender
	 * @param sender
	 *            CommandSender to send this message to
	 */
	public static void toSender(String message, CommandSender sender) {
		message = ChatColors.getColoredMessage(message);
		sender.sendMessage(message);
	}
}
