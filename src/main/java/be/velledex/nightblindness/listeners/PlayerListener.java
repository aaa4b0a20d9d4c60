/*
 * Declares no event handlers; it only keeps the NightBlindness instance passed to its constructor.
 */
package be.velledex.nightblindness.listeners;

import be.velledex.nightblindness.NightBlindness;

import org.bukkit.event.Listener;

public class PlayerListener implements Listener {

	NightBlindness plugin = null;

	/**
	 * Player event listener
	 * 
	 * @param plugin
	 */
	public PlayerListener(NightBlindness plugin) {
		this.plugin = plugin;
	}
}
