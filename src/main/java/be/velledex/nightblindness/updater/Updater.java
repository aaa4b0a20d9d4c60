package be.velledex.nightblindness.updater;

import be.velledex.nightblindness.ui.SendConsole;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

import com.google.gson.Gson;

/**
 * Checks the plugin site for a newer version and downloads it into the server's update folder.
 * Settings for all plugins: plugins/Updater/config.yml ("disable", "host").
 */
public class Updater {

	/**
	 * The plugin site, unless "host" names another
	 */
	static final String HOST = "https://servermods.forgesvc.net";

	/**
	 * DEFAULT checks and downloads, NO_DOWNLOAD only checks
	 */
	public enum UpdateType {
		DEFAULT, NO_DOWNLOAD
	}

	/**
	 * What the updater found
	 */
	public enum UpdateResult {
		SUCCESS, UPDATE_AVAILABLE, NO_UPDATE, DISABLED, FAIL
	}

	UpdateResult result = UpdateResult.FAIL;
	String latestName = null;

	/**
	 * Checks for an update at once and, with DEFAULT, downloads it under the name of file
	 */
	public Updater(Plugin plugin, int projectId, File file, UpdateType type, boolean announce) {
		YamlConfiguration config = YamlConfiguration.loadConfiguration(
				new File(plugin.getDataFolder().getParentFile(), "Updater/config.yml"));
		if (config.getBoolean("disable")) {
			result = UpdateResult.DISABLED;
			return;
		}
		String files = config.getString("host", HOST) + "/servermods/files?projectIds=" + projectId;
		try (InputStream in = new URL(files).openStream()) {
			Map<?, ?>[] list = new Gson().fromJson(new InputStreamReader(in), Map[].class);
			Map<?, ?> latest = list[list.length - 1];
			latestName = (String) latest.get("name");
			String version = latestName.substring(latestName.lastIndexOf(" v") + 2);
			if (Arrays.compare(numbers(version), numbers(plugin.getDescription().getVersion())) <= 0) {
				result = UpdateResult.NO_UPDATE;
			} else if (type == UpdateType.NO_DOWNLOAD) {
				result = UpdateResult.UPDATE_AVAILABLE;
			} else {
				if (announce) {
					SendConsole.info("Downloading " + latestName + " ...");
				}
				File folder = plugin.getServer().getUpdateFolderFile();
				folder.mkdirs();
				try (InputStream jar = new URL((String) latest.get("downloadUrl")).openStream()) {
					Files.copy(jar, new File(folder, file.getName()).toPath(),
							StandardCopyOption.REPLACE_EXISTING);
				}
				result = UpdateResult.SUCCESS;
			}
		} catch (Exception ex) {
			// The result stays FAIL
		}
	}

	/**
	 * @return The numbers of a version
	 */
	static int[] numbers(String version) {
		return Arrays.stream(version.split("\\.")).mapToInt(Integer::parseInt).toArray();
	}

	/**
	 * What the updater found
	 */
	public UpdateResult getResult() {
		return this.result;
	}

	/**
	 * @return Name of the newest file, like "NightBlindness v1.1"
	 */
	public String getLatestName() {
		return this.latestName;
	}
}
