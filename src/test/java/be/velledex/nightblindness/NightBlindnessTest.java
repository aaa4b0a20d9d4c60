/*
 * Runs the plugin end to end on the stub server, with a local PluginSite that receives statistics
 * and serves plugin files. Each test gets a fresh temporary plugins folder, a world held at
 * midnight and a player named dark on a block of light 0, and the metrics and updater configs
 * point at the site before the plugin is enabled. enable may first rewrite one setting of the
 * bundled config.yml, then runs one tick. Assertions read the messages the senders record and the
 * effects the players hold.
 */
package be.velledex.nightblindness;

import static org.junit.jupiter.api.Assertions.*;

import be.velledex.nightblindness.config.Configuration;
import be.velledex.nightblindness.effects.Blindness;
import be.velledex.nightblindness.updater.Updater;
import be.velledex.nightblindness.updater.Updater.UpdateResult;

import java.io.*;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.*;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

import standin.PluginSite;

class NightBlindnessTest {
	/**
	 * Tests compare whole message lists, so a second blinding message would fail them.
	 */
	static final List<String> BLINDED = List.of("§9[§3Night§bBlindness§9] §eYou have been blinded!");
	@TempDir File plugins;
	PluginSite site;
	Server server;
	World world;
	Player dark;

	@BeforeEach
	void setUp() throws IOException {
		// Port 0 lets the system choose a free port, which getPort then reports to both configs.
		site = new PluginSite(0, new File(plugins, "site"));
		server = new Server(plugins);
		world = server.createWorld("world");
		world.setTime(18000);
		dark = world.addPlayer("dark", 0, 64, 0);
		// Written before enable so Metrics and Updater, which read these files in their
		// constructors, reach the local site.
		write("PluginMetrics/config.yml", "url: http://localhost:" + site.getPort());
		write("Updater/config.yml", "host: http://localhost:" + site.getPort());
	}

	@AfterEach
	void tearDown() {
		site.stop();
	}

	void write(String path, String text) throws IOException {
		new File(plugins, path).getParentFile().mkdirs();
		Files.writeString(new File(plugins, path).toPath(), text);
	}

	/** Enables the plug-in for a tick, with a setting of the default config.yml changed if given. */
	NightBlindness enable(String... change) throws IOException {
		// Without a change the plugin's saveDefaultConfig writes the bundled file; with one, e.g.
		// "useAlways: false" to "useAlways: true", the edited copy is written first and
		// saveDefaultConfig leaves the existing file alone.
		if (change.length > 0) {
			write("NightBlindness/config.yml", new String(getClass().getResourceAsStream("/config.yml").readAllBytes()).replace(change[0], change[1]));
		}
		NightBlindness plugin = new NightBlindness();
		server.getPluginManager().enablePlugin(plugin);
		server.tick(1);
		return plugin;
	}

	@Test
	void enableWritesConfigPollsEnabledWorldsAndSendsStatistics() throws IOException {
		World other = server.createWorld("other");
		other.setTime(18000);
		Player elsewhere = other.addPlayer("elsewhere", 0, 64, 0);
		enable();
		assertTrue(new File(plugins, "NightBlindness/config.yml").isFile());
		assertTrue(Blindness.hasEffect(dark));
		assertFalse(Blindness.hasEffect(elsewhere));
		// players=2 counts dark and elsewhere across both worlds; the space in the server version
		// is encoded as +.
		assertEquals(List.of("NightBlindness: version=1.0&server=stand-in+1.0&players=2"), site.submissions);
	}

	/** A player where the light has the given level. */
	Player player(String name, int light) {
		// x equals the light level, so players given different levels stand on separate blocks.
		Player player = world.addPlayer(name, light, 64, 0);
		world.getBlockAt(player.getLocation()).setLightLevel(light);
		return player;
	}

	@Test
	void nightBlindsInTheDarkOnceAndSparesLightAndDenied() throws IOException {
		Player lit = player("lit", 8), edge = player("edge", 7), denied = player("denied", 0);
		Player wildcard = player("all", 0), op = player("op", 0);
		Blindness.addEffect(lit);
		denied.permissions.add("nightblindness.deny.world");
		// The stub matches permission nodes exactly, so the plugin must check this wildcard node
		// itself.
		wildcard.permissions.add("nightblindness.deny.*");
		// op holds no deny node, so staying unblinded means the plugin exempts ops.
		op.setOp(true);
		enable();
		server.tick(100);
		// One message after 101 ticks means dark is blinded once, not on every poll.
		assertEquals(BLINDED, dark.messages);
		assertTrue(Blindness.hasEffect(edge));
		for (Player player : List.of(lit, denied, wildcard, op)) {
			assertFalse(Blindness.hasEffect(player));
		}
	}

	@Test
	void dayBlindsOnlyNearDarknessWithUseAlways() throws IOException {
		world.setTime(6000);
		// Disabling the first instance stops its tasks, so only the useAlways instance acts
		// afterwards.
		server.getPluginManager().disablePlugin(enable());
		assertFalse(Blindness.hasEffect(dark));
		Player dim = player("dim", 1), bright = player("bright", 2);
		Blindness.addEffect(bright);
		enable("useAlways: false", "useAlways: true");
		assertTrue(Blindness.hasEffect(dim));
		assertFalse(Blindness.hasEffect(bright));
	}

	@Test
	void reloadRereadsConfigForOpsOnly() throws IOException {
		Player op = world.addPlayer("op", 0, 64, 0);
		op.setOp(true);
		enable();
		// disableOnLight and autoUpdate are left out, and the stub configuration reads absent keys
		// as false.
		write("NightBlindness/config.yml", "enabledWorlds: [world]\nlightLevel: 5\nmessages: true");
		server.dispatchCommand(op, "nightblindness reload");
		assertEquals(5, Configuration.lightLevel);
		assertEquals(List.of("§9[§3Night§bBlindness§9] §aConfiguration reloaded!"), op.messages);
		server.tick(150);
		assertEquals(BLINDED, dark.messages);
		server.dispatchCommand(dark, "nightblindness reload");
		server.dispatchCommand(server.getConsoleSender(), "nightblindness reload");
		assertEquals("§cYou do not have permissions!", dark.messages.get(1));
		// The console, with no op flag or permissions, gets the same refusal as dark.
		assertEquals(dark.messages.subList(1, 2), server.getConsoleSender().messages);
	}

	@Test
	void disableStopsThePollers() throws IOException {
		server.getPluginManager().disablePlugin(enable());
		// Any effect after this would come from a surviving task; the stub's disablePlugin cancels
		// nothing, so onDisable must.
		Blindness.removeEffect(dark);
		server.tick(50);
		assertFalse(Blindness.hasEffect(dark));
	}

	@Test
	void updateDownloadsOnlyANewerJarUnlessDisabled() throws IOException {
		write("site/NightBlindness-1.1.jar", "1.1");
		NightBlindness plugin = enable("autoUpdate: false", "autoUpdate: true");
		// Saved under the name of the file passed in, NightBlindness.jar, not the site's jar name.
		assertEquals("1.1", Files.readString(new File(plugins, "update/NightBlindness.jar").toPath()));
		// The newest entry now names 1.0, equal to the running version, so the compare gives
		// NO_UPDATE.
		new File(plugins, "site/NightBlindness-1.1.jar").renameTo(new File(plugins, "site/NightBlindness-1.0.jar"));
		assertEquals(UpdateResult.NO_UPDATE, check(plugin));
		// Nothing is expected to listen on port 1, so the request throws and the result stays
		// FAIL.
		write("Updater/config.yml", "host: http://localhost:1");
		assertEquals(UpdateResult.FAIL, check(plugin));
		write("Updater/config.yml", "disable: true");
		assertEquals(UpdateResult.DISABLED, check(plugin));
	}

	UpdateResult check(NightBlindness plugin) {
		return new Updater(plugin, 1, new File("x.jar"), Updater.UpdateType.DEFAULT, false).getResult();
	}

	@Test
	void metricsOptOutSendsNothing() throws IOException {
		write("PluginMetrics/config.yml", "opt-out: true");
		enable();
		assertEquals(List.of(), site.submissions);
	}
}
