package be.velledex.nightblindness.metrics;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

/**
 * Sends the plugin's usage statistics every 15 minutes. Settings for all plugins:
 * plugins/PluginMetrics/config.yml ("opt-out", "url").
 */
public class Metrics {

	/**
	 * The statistics site, unless "url" names another
	 */
	static final String URL = "https://report.mcstats.org";

	Plugin plugin = null;
	YamlConfiguration config = null;

	/**
	 * Statistics of a plugin
	 */
	public Metrics(Plugin plugin) {
		this.plugin = plugin;
		this.config = YamlConfiguration.loadConfiguration(
				new File(plugin.getDataFolder().getParentFile(), "PluginMetrics/config.yml"));
	}

	/**
	 * Submits the statistics now and every 18000 ticks, unless opted out (false)
	 */
	public boolean start() {
		if (config.getBoolean("opt-out")) {
			return false;
		}
		plugin.getServer().getScheduler().runTaskTimerAsynchronously(plugin, this::submit, 0L, 18000L);
		return true;
	}

	/**
	 * Posts the statistics
	 */
	void submit() {
		try {
			String data = "version=" + plugin.getDescription().getVersion() + "&server="
					+ URLEncoder.encode(plugin.getServer().getVersion(), "UTF-8") + "&players="
					+ plugin.getServer().getOnlinePlayers().size();
			HttpURLConnection post = (HttpURLConnection) new URL(
					config.getString("url", URL) + "/plugin/" + plugin.getName()).openConnection();
			post.setDoOutput(true);
			post.getOutputStream().write(data.getBytes());
			post.getResponseCode();
		} catch (IOException ex) {
			// Dropped
		}
	}
}
