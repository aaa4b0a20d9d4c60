package be.velledex.nightblindness.ui;

public class ChatColors {

	/**
	 * Gets the game colored message from a string
	 * 
	 * @param message
	 *            Color coded message
	 * @return Game colored message
	 */
	public static String getColoredMessage(String message) {
		// Every "&" is replaced, so "&aHi" becomes "§aHi". A literal ampersand cannot be shown.
		return message.replace("&", "\u00a7");
	}
}
