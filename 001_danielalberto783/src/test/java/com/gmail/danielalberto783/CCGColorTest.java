package com.gmail.danielalberto783;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CCGColorTest {
	@TempDir
	File dir;
	Server server;

	/**
	 * Disables any running server first so its plugin can write out what it holds, then starts a
	 * new one on the same folder, so calling it a second time in a test acts as a server restart.
	 */
	private void start() throws Exception {
		if (server != null) {
			server.disable();
		}
		server = Server.start(dir, null, "target/classes");
	}

	@Test
	void colourCodeColoursTheName() throws Exception {
		start();
		// The words after the name form the player's whole permission set, matched as exact
		// strings.
		server.run("join Steve ccgcore.ccgcolor.colorcommand");
		assertEquals("[Steve] §e§2Your name is now §cRed§2.\n", server.run("Steve /color c"));
		// A chat line goes to each online player and then to the console, hence two copies.
		assertEquals("[Steve] <§cSteve§f> hi\n[console] <§cSteve§f> hi\n", server.run("Steve hi"));
	}

	@Test
	void rainbowThenRemoveBackToDefault() throws Exception {
		start();
		server.run("join Steve ccgcore.ccgcolor.admin");
		assertTrue(server.run("Steve /ccgcolor Rainbow").contains("§4R§6a§ei§an§1b§do§2w"));
		// The name's letters take §4, §c, §e, §a and §9 in turn, a different run of colours from
		// the command's reply, and end with §r.
		assertTrue(server.run("Steve hi").contains("<§4S§ct§ee§av§9e§r> hi"));
		assertEquals("[Steve] §e§2Your name is back to §7default§2.\n", server.run("Steve /color remove"));
		assertTrue(server.run("Steve hi").contains("<§7Steve> hi"));
	}

	@Test
	void helpAndInfo() throws Exception {
		start();
		server.run("join Steve ccgcore.ccgcolor.colorcommand");
		assertTrue(server.run("Steve /color help").contains("[Steve] §6/color <color> <- Change to color."));
		assertTrue(server.run("Steve /color info").contains("[Steve] §6Premium Version"));
	}

	@Test
	void adminColoursAnotherPlayer() throws Exception {
		start();
		server.run("join Admin ccgcore.ccgcolor.colorcommand ccgcolor.admin");
		server.run("join Alex");
		// The lower-case alex still finds the player, because players are looked up by lower-cased
		// name, and the reply shows the name as Alex joined.
		assertEquals("[Admin] §e§2You set the name of §7Alex§2 to §cC.\n[Alex] §e§2An admin set your name to §cC.\n",
				server.run("Admin /color alex c"));
		assertTrue(server.run("Alex hi").contains("<§cAlex§f> hi"));
		assertEquals("[Alex] §e§2An admin set your name back to §7default§2.\n"
				+ "[Admin] §e§2You set the name of §7Alex§2 back to §7default§2.\n", server.run("Admin /color Alex remove"));
		assertTrue(server.run("Alex hi").contains("<§7Alex> hi"));
	}

	@Test
	void errors() throws Exception {
		start();
		server.run("join Steve ccgcore.ccgcolor.colorcommand");
		server.run("join Admin ccgcore.ccgcolor.admin ccgcolor.admin");
		server.run("join Nobody");
		assertEquals("[Steve] §cNot enough arguments. Use /ccgcolor help!\n", server.run("Steve /color"));
		assertEquals("[Steve] §cError!§6 Use: /ccgcolor help\n", server.run("Steve /color x"));
		assertEquals("[Steve] §cError Too many args!\n", server.run("Steve /color a b c"));
		assertEquals("[Steve] §cYou don't have permission!\n", server.run("Steve /color Admin c"));
		assertEquals("[Admin] §cError: Bob is not online!\n", server.run("Admin /color Bob c"));
		assertEquals("[Admin] §cError arguments[1] is invalid.\n", server.run("Admin /color Steve x"));
		assertEquals("[Nobody] /color <0-9|a-f|Rainbow|remove|help|info> or /color <player> <0-9|a-f|Rainbow|remove>\n", server.run("Nobody /color c"));
		assertEquals("[console] §cOnly players can use this command.\n", server.run("/color Steve c"));
		assertTrue(server.run("Steve hi").contains("<§fSteve§r> hi"));
	}

	@Test
	void quitKeepsTheColourInConfigYml() throws Exception {
		start();
		server.run("join Steve ccgcore.ccgcolor.colorcommand");
		server.run("join Alexander ccgcore.ccgcolor.colorcommand");
		server.run("Steve /color c");
		server.run("Alexander /color Rainbow");
		server.run("quit Steve");
		server.run("quit Alexander");
		YamlConfiguration saved = YamlConfiguration.loadConfiguration(new File(dir, "plugins/CCGColor/config.yml"));
		// The key is Steve's offline-mode UUID, and the colour is stored as the number of its code
		// character: 'c' widens to 99 for the comparison.
		assertEquals('c', saved.getInt("5627dd98-e6be-3c21-b8a8-e92344183641"));
		start();
		server.run("join Steve");
		server.run("join Alexander");
		assertTrue(server.run("Steve hi").contains("<§cSteve§r> hi"));
		assertTrue(server.run("Alexander hi").contains("<§4A§cl§ee§ax§9a§dn§5d§4e§cr§r> hi"));
	}

	@Test
	void databaseKeepsTheColour() throws Exception {
		File file = new File(dir, "plugins/CCGColor/config.yml");
		file.getParentFile().mkdirs();
		// Copies the shipped config with enable: false turned to true, so the plugin uses the
		// database; this test needs the MySQL server named under database in that file.
		Files.writeString(file.toPath(), Files.readString(new File("target/classes/config.yml").toPath()).replace("enable: false", "enable: true"));
		YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
		String steve = "5627dd98-e6be-3c21-b8a8-e92344183641";
		try (Connection con = DriverManager.getConnection("jdbc:mysql://" + config.getString("database.host"),
				config.getString("database.username"), config.getString("database.password"))) {
			// Removing Steve's row first makes the test start with no stored colour, which shows
			// as §7.
			PreparedStatement delete = con.prepareStatement("DELETE FROM " + config.getString("database.table") + " WHERE uuid=?");
			delete.setString(1, steve);
			delete.executeUpdate();
			start();
			server.run("join Steve ccgcore.ccgcolor.colorcommand");
			assertTrue(server.run("Steve hi").contains("<§7Steve§r> hi"));
			server.run("Steve /color a");
			server.run("quit Steve");
			server.run("join Steve ccgcore.ccgcolor.colorcommand");
			assertTrue(server.run("Steve hi").contains("<§aSteve§r> hi"));
			server.run("Steve /color 9");
			server.run("quit Steve");
			PreparedStatement select = con.prepareStatement("SELECT color FROM " + config.getString("database.table") + " WHERE uuid=?");
			select.setString(1, steve);
			ResultSet row = select.executeQuery();
			assertTrue(row.next());
			// '9' is 57, and the single row after two /color commands shows the second value
			// replaced the first.
			assertEquals('9', row.getInt("color"));
			assertFalse(row.next());
			start();
			server.run("join Steve");
			assertTrue(server.run("Steve hi").contains("<§9Steve§r> hi"));
			// With the database on, Steve's UUID is not written into config.yml.
			assertFalse(Files.readString(file.toPath()).contains(steve));
		}
	}
}
