/*
 * Bukkit plugin entry point that on enable sets the log prefix, loads configuration, registers the
 * player listener and the nightblindness command, starts a repeating poller for each configured
 * world, starts metrics and may run the updater. Each step has its own try block, so a failure
 * prints a stack trace and the later steps still run. On disable every task the plugin owns is
 * cancelled.
 */
package be.velledex.nightblindness;

import be.velledex.nightblindness.commands.CoreCommand;
import be.velledex.nightblindness.config.Configuration;
import be.velledex.nightblindness.listeners.PlayerListener;
import be.velledex.nightblindness.metrics.Metrics;
import be.velledex.nightblindness.schedulers.WorldTimePoll;
import be.velledex.nightblindness.ui.SendConsole;
import be.velledex.nightblindness.updater.Updater;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class NightBlindness extends JavaPlugin {

	/**
	 * Bukkit plugin ID
	 */
	int pluginID = 72647;

	@Override
	public void onEnable() {
		// Register plugin terminal name
		new SendConsole(this);
		SendConsole.info("------------------------");
		SendConsole.info("NightBlindness Plugin");
		SendConsole.info("by PluginAuthor");
		SendConsole.info("www.plugin-vendor.example");
		SendConsole.info("------------------------");
		// Load configuration
		try {
			SendConsole.info("Loading configuration ...");
			// Configuration has to be read before the scheduler loop, which checks enabledWorlds.
			Configuration.loadConfig();
			Configuration.readConfig();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// Register event listener(s)
		try {
			SendConsole.info("Registering listeners ...");
			PluginManager pm = Bukkit.getPluginManager();
			pm.registerEvents(new PlayerListener(this), this);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// Register the command
		try {
			SendConsole.info("Registering commands ...");
			this.getCommand("nightblindness").setExecutor(
					new CoreCommand(this));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// Register world schedulers
		try {

			SendConsole.info("Registering schedulers...");

			List<World> worlds = this.getServer().getWorlds();
			BukkitScheduler scheduler = this.getServer().getScheduler();
			for (World world : worlds) {
				if (Configuration.enabledWorlds.contains(world)) {
					// World enabled in config
					SendConsole.info("Adding world '" + world.getName()
							+ "'to checklist.");
					// Only worlds loaded at this moment get a poller. It first runs on the next
					// tick and then every 25 ticks, which renews the 60-tick blindness effect
					// before it runs out.
					WorldTimePoll wp = new WorldTimePoll(world); // Create the
																	// runnable
					// Start poller
					scheduler.runTaskTimer(this, wp, 0L, 25L);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// Start metrics
		try {
			// Unlike the other steps, a metrics failure is swallowed without any log output.
			SendConsole.info("Adding metrics support...");
			Metrics metrics = new Metrics(this);
			metrics.start();
		} catch (Exception e) {
			// Failed to submit the stats :-(
		}
		this.Update(false, null);
	}

	/**
	 * Cancelling every task this plugin owns stops all world pollers, including those started by
	 * the reload command.
	 */
	@Override
	public void onDisable() {
		// Stop all the schedulers
		this.getServer().getScheduler().cancelTasks(this);
	}

	/**
	 * Run the Auto Updater
	 */
	public void Update(boolean force, Object sender) {
		// force runs the check even when autoUpdate is off.
		if (Configuration.autoUpdate || force) {
			try {
				// The first Updater only queries with NO_DOWNLOAD. A second Updater with DEFAULT
				// is built only on UPDATE_AVAILABLE. Any other result except DISABLED logs the
				// generic warning.
				Updater u = new Updater(this, this.pluginID, this.getFile(),
						Updater.UpdateType.NO_DOWNLOAD, false);
				if (u.getResult() == Updater.UpdateResult.UPDATE_AVAILABLE) {
					SendConsole
							.info("An update for NightBlindness is available! ["
									+ u.getLatestName() + "]");
					SendConsole.info("Updating plugin ...");
					u = new Updater(this, this.pluginID, this.getFile(),
							Updater.UpdateType.DEFAULT, false);
					if (u.getResult() == Updater.UpdateResult.SUCCESS) {
						SendConsole
								.info("Update for NightBlindness downloaded! Restart the server to apply the update!");
					} else {
						SendConsole.warning("Unable to update the plugin!");
					}
				} else if (u.getResult() == Updater.UpdateResult.DISABLED) {
					SendConsole
							.warning("Updating is globally disabled! Unable to check for updates!");
				} else {
					SendConsole.warning("Unable to update the plugin!");
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
}
