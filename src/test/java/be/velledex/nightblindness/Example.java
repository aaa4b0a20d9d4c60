/*
 * Runs the plugin on the stub server for one night and prints the outcome, with no assertions. It
 * builds a temporary plugins folder whose metrics config posts to localhost:8080, two worlds, and
 * three players in the first. It then enables the plugin, runs 50 ticks, prints each player's
 * blindness, sends the reload command as the op, a plain player and the console, and disables the
 * plugin.
 */
package be.velledex.nightblindness;

import be.velledex.nightblindness.effects.Blindness;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.*;
import org.bukkit.entity.Player;

/** Not a test: NightBlindness on the stand-in server for a night. */
public class Example {

	public static void main(String[] args) throws Exception {
		File plugins = Files.createTempDirectory("plugins").toFile();
		new File(plugins, "PluginMetrics").mkdirs();
		Files.writeString(new File(plugins, "PluginMetrics/config.yml").toPath(), "url: http://localhost:8080");
		Server server = new Server(plugins);
		World world = server.createWorld("world");
		server.createWorld("world_nether");
		// 18000 is midnight, and the stub world's clock never advances.
		world.setTime(18000);
		Player dark = world.addPlayer("Dark", 0, 64, 0);
		Player lit = world.addPlayer("Lit", 8, 64, 8);
		Player op = world.addPlayer("Op", 0, 64, 0);
		world.getBlockAt(lit.getLocation()).setLightLevel(12);
		op.setOp(true);
		NightBlindness plugin = new NightBlindness();
		server.getPluginManager().enablePlugin(plugin);
		server.tick(50);
		for (Player player : world.getPlayers()) {
			System.out.println(player.getName() + " blind: " + Blindness.hasEffect(player));
		}
		server.dispatchCommand(op, "nightblindness reload");
		server.dispatchCommand(dark, "nightblindness reload");
		server.dispatchCommand(server.getConsoleSender(), "nightblindness reload");
		server.getPluginManager().disablePlugin(plugin);
	}
}
