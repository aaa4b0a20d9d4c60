/*
 * Handles the nightblindness command, whose only subcommand, reload, cancels every plugin task,
 * rereads the configuration and starts a new poller for each enabled world, repeating the plugin's
 * enable steps.
 */
package be.velledex.nightblindness.commands;

import be.velledex.nightblindness.NightBlindness;
import be.velledex.nightblindness.config.Configuration;
import be.velledex.nightblindness.schedulers.WorldTimePoll;
import be.velledex.nightblindness.ui.SendConsole;
import be.velledex.nightblindness.ui.SendUnknown;
import be.velledex.nightblindness.utils.PlayerUtils;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.scheduler.BukkitScheduler;

public class CoreCommand implements CommandExecutor {

	NightBlindness plugin = null;

	/**
	 * Core command
	 * 
	 * @param plugin
	 */
	public CoreCommand(NightBlindness plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		// The length check comes first so that an empty argument list never reaches args[0].
		// Anything other than reload falls through to return false, which lets Bukkit show the
		// command's usage.
		if ((args.length >= 1) && (args[0].equalsIgnoreCase("reload"))) {
			// Only a Player can pass this check, so a console sender always gets the permission
			// message.
			if (PlayerUtils.hasPermission(sender,
					PlayerUtils.Permission.ReloadPlugin, "")) {
				// Cancelling first keeps the old pollers from running next to the new ones, which
				// would double the polling for each world.
				Bukkit.getScheduler().cancelTasks(plugin);
				Configuration.loadConfig();
				Configuration.readConfig();
				// Register world schedulers
				try {

					SendConsole.info("Registering schedulers...");

					List<World> worlds = plugin.getServer().getWorlds();
					BukkitScheduler scheduler = plugin.getServer()
							.getScheduler();
					for (World world : worlds) {
						if (Configuration.enabledWorlds.contains(world)) {
							// World enabled in config
							SendConsole.info("Adding world '" + world.getName()
									+ "'to checklist.");
							// Pollers started by a reload repeat every 25 ticks, as at enable.
							WorldTimePoll wp = new WorldTimePoll(world); // Create
																			// the
																			// runnable
							// Start poller
							scheduler.runTaskTimer(plugin, wp, 0L, 25L);
						}
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				SendUnknown.toSender(
						"&9[&3Night&bBlindness&9] &aConfiguration reloaded!",
						sender);
			} else {
				SendUnknown.toSender("&cYou do not have permissions!", sender);
			}
			return true;
		}
		return false;
	}
}
