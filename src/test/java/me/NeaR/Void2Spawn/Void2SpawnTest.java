/*
 * Checks the plugin end to end against the stub server. JUnit makes a new instance per test, so
 * each test gets a fresh Server with one player, and the @Before step enables the plugin from
 * target/classes with that player opped. A test then feeds console-style lines or damage events
 * and compares the text the player was shown or the saved config.yml. The @After step deletes
 * config.yml, so the next enable writes every default again.
 */
package me.NeaR.Void2Spawn;

import static org.bukkit.event.entity.EntityDamageEvent.DamageCause.*;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.*;

public class Void2SpawnTest {
	Server server = new Server();
	Player p = server.player;
	File config = new File("target/plugins/Void2Spawn/config.yml");

	@Before
	public void enable() throws Exception {
		p.op = true;
		JavaPlugin.load(new File("target/classes"), new File("target/plugins"));
	}

	@After
	public void delete() { config.delete(); }

	/**
	 * Clears the player's shown text first, so the result holds only what these lines caused, each
	 * shown line ending in a newline.
	 */
	String run(String... lines) throws Exception {
		p.shown = "";
		for (String line : lines) {
			server.run(line);
		}
		return p.shown;
	}

	String saved() throws Exception { return new String(Files.readAllBytes(config.toPath())); }

	/**
	 * Writes the YAML over config.yml and runs the slash reload as the player, so the plugin reads
	 * it; returns what that reload showed.
	 */
	String configure(String yaml) throws Exception {
		Files.write(config.toPath(), yaml.getBytes());
		return run("/v2s reload");
	}

	/**
	 * True when some listener cancelled the event; the entity can be any object, which lets a test
	 * send a non-player.
	 */
	boolean cancelled(Object entity, EntityDamageEvent.DamageCause cause) throws Exception {
		return server.callEvent(new EntityDamageEvent(entity, cause));
	}

	@Test
	public void enableWritesEachMissingDefault() throws Exception {
		assertEquals("TeleportToSpawnWorld: true\nTeleportToBedLocation: false\nLocation:\n  enabled: false\n  WorldName: world\n"
				+ "  X: 267\n  Y: 30\n  Z: 30\nPlaySound:\n  enabled: false\n  Sound: BAT_DEATH\nClearInventory: true\n"
				+ "Effects:\n- EXPLOSION_HUGE\n", saved());
		configure("Location:\n  X: 5\n");
		// Enabling again keeps the X already set and adds the missing keys after it rather than
		// rewriting the file.
		enable();
		assertTrue(saved().startsWith("Location:\n  X: 5\n  enabled"));
	}

	@Test
	public void bothCommandsListTheCommands() throws Exception {
		String help = "§d❖§8 PlayerVoidTeleport §b➛ §3Commands list §d❖§8\n§d❖§8/v2s reload §ato reload the plugin\n";
		assertEquals(help + help, run("/v2s", "/void2spawn"));
	}

	@Test
	public void setspawnSavesTheBlockThatFallsThenLandOn() throws Exception {
		// The saved spot is the block under the player: floor of 12.7, 40 and -3.2 gives 12, 40
		// and -4, which the later fall reports.
		assertEquals("[Void2Spawn] Set Teleport location !\n", run("tp 12.7 40 -3.2 world_nether", "/v2s setspawn"));
		assertEquals("teleported to world_nether 12.0 40.0 -4.0\neffect EXPLOSION_HUGE at world_nether 12.0 40.0 -4.0\n",
				run("tp 0 -70 0 world", "void"));
	}

	@Test
	public void withoutPermissionNothingChanges() throws Exception {
		String before = saved();
		p.op = false;
		assertEquals("§8[§d❖§8]§c You don't have permissions.\n", run("/v2s setspawn"));
		assertEquals(before, saved());
	}

	@Test
	public void onlyVoidFallsOfPlayersLandAtOwnWorldSpawnWithEachEffect() throws Exception {
		configure("TeleportToSpawnWorld: true\nEffects: [EXPLOSION_HUGE, SMOKE]\n");
		run("tp 3 -70 3 world_nether");
		assertFalse(cancelled(p, FALL));
		assertFalse(cancelled(new Object(), VOID));
		assertTrue(cancelled(p, VOID));
		String at = "world_nether 10.0 32.0 10.0\n";
		assertEquals("teleported to " + at + "effect EXPLOSION_HUGE at " + at + "effect SMOKE at " + at, p.shown);
	}

	@Test
	public void bedFallLandsAtBedOrElseOwnWorldSpawn() throws Exception {
		configure("TeleportToBedLocation: true\n");
		// No bed is set yet, so the fall in the nether lands at that world's spawn, 10, 32, 10.
		assertEquals("teleported to world_nether 10.0 32.0 10.0\n", run("tp 3 -70 3 world_nether", "void"));
		assertEquals("teleported to world 5.0 70.0 5.0\n", run("tp 5 70 5 world", "bed", "tp 0 -70 0 world_nether", "void"));
	}

	@Test
	public void clearInventoryResetsThePlayer() throws Exception {
		configure("ClearInventory: true\n");
		run("give dirt");
		p.health = 3;
		p.food = 2;
		p.level = 7;
		assertTrue(cancelled(p, VOID));
		assertEquals("[] 20.0 20 0", p.inventory + " " + p.health + " " + p.food + " " + p.level);
	}

	@Test
	public void reloadedSoundSettingPlaysThatSound() throws Exception {
		assertEquals("Config has been reloaded!\n", configure("PlaySound:\n  enabled: true\n  Sound: LEVEL_UP\n"));
		assertEquals("sound LEVEL_UP at world 0.0 64.0 0.0\n", run("void"));
		config.delete();
		// Without the slash the console is the sender, so the reload text is not shown to the
		// player; with config.yml gone the fall then shows no sound.
		assertEquals("", run("v2s reload", "void"));
	}

	@Test
	public void replaceTurnsCodesAndTokensInOrder() {
		assertEquals("§a★✹✔◆✦✠➽➪░▒▓█▶€◀ ➪>", Utile.replace("&a[*][**][v][+][++][cross]->=>[.][..][...][X]>>Euro<< =>>"));
	}
}
