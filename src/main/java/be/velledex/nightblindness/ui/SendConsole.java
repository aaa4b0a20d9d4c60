package be.velledex.nightblindness.ui;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public class SendConsole {

	static boolean enableLogging = false; // False by default
	/**
	 * This static prefix is shared by all callers. Each constructor call overwrites it.
	 */
	static String prefix = "[Plugin] "; // Default prefix

	public SendConsole(Plugin plugin) {
		SendConsole.prefix = "[" + plugin.getName() + "] ";
	}

	/**
	 * Send a message to the game console
	 * 
	 * @param message
	 *            Message to send to the console channel
	 */
	public static void info(String message) {
		// Uses the server-wide logger, which is why the prefix is added by hand.
		Bukkit.getLogger().info(prefix + message);
	}

	/**
	 * Send a warning to the game console
	 * 
	 * @param message
	 *            Warning message to send to the console channel
	 */
	public static void warning(String message) {
		Bukkit.getLogger().warning(prefix + message);
	}

	/**
	 * Severe warning
	 * 
	 * @param message
	 *            Severe warning message to send to the console channel
	 */
	public static void severe(String message) {
		Bukkit.getLogger().severe(prefix + message);
	}
}
