/*
 * Runs the chat-format plugin against a PermissionsEx permissions.yml written before each test,
 * which gives Steve a red [Admin] prefix, gives Alex a prefix and a suffix, and gives Bob nothing.
 * The tests check that enabling fills missing format keys without overwriting set ones, how chat
 * lines come out, and the prochat command with its reload.
 */
package com.gmail.danielalberto783;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ProChatTest {
	@TempDir
	File dir;
	Server server;
	Path config;

	@BeforeEach
	void permissions() throws Exception {
		Path permissions = dir.toPath().resolve("plugins/PermissionsEx/permissions.yml");
		Files.createDirectories(permissions.getParent());
		// Alex's prefix holds a bare %, which must reach chat unchanged even though the server
		// passes the chat format through String.format.
		Files.writeString(permissions, "users:\n  Steve:\n    prefix: '&c[Admin]'\n  Alex:\n    prefix: '50%'\n    suffix: '&a*'\n");
		config = dir.toPath().resolve("plugins/ProChat/config.yml");
	}

	@Test
	void enableWritesDefaultsAndKeepsSetValues() throws Exception {
		Files.createDirectories(config.getParent());
		// Only ChatColor is set, so the other four keys must come from the defaults while &e
		// stays.
		Files.writeString(config, "ChatFormat:\n  ChatColor: '&e'\n");
		server = Server.start(dir, null, "target/classes");
		YamlConfiguration saved = YamlConfiguration.loadConfiguration(config.toFile());
		assertEquals("%prefix%", saved.getString("ChatFormat.Prefix"));
		assertEquals(" %suffix%&8&7 ", saved.getString("ChatFormat.Suffix"));
		assertEquals("&b%name%", saved.getString("ChatFormat.Name"));
		assertEquals("%msg%", saved.getString("ChatFormat.Message"));
		assertEquals("&e", saved.getString("ChatFormat.ChatColor"));
	}

	@Test
	void chatIsFormattedWithPrefixAndSuffix() throws Exception {
		server = Server.start(dir, null, "target/classes");
		server.run("join Steve");
		server.run("join Alex");
		server.run("join Bob");
		// One chat line is sent to the three players and then to the console.
		assertEquals("[Steve] §c[Admin]§bSteve §8§7 §7hello\n[Alex] §c[Admin]§bSteve §8§7 §7hello\n"
				+ "[Bob] §c[Admin]§bSteve §8§7 §7hello\n[console] §c[Admin]§bSteve §8§7 §7hello\n", server.run("Steve hello"));
		// Splitting into at most four parts and taking the last keeps only the console's copy.
		assertEquals("[console] 50%§bAlex §a*§8§7 §750% off\n", server.run("Alex 50% off").split("\n", 4)[3]);
		// With no entry, Bob gets no prefix or suffix, but the space and §8§7 around the suffix
		// remain.
		assertEquals("[console] §bBob §8§7 §7hi\n", server.run("Bob hi").split("\n", 4)[3]);
	}

	@Test
	void prochatCommandAndReload() throws Exception {
		server = Server.start(dir, null, "target/classes");
		server.run("join Steve prochat.admin");
		server.run("join Bob");
		assertEquals("[Steve] §6[ProChat] §aAuthor: SampleAuthor! §aVersion: 1.2§c§l BETA\n", server.run("Steve /prochat"));
		assertEquals("[Bob] §cYou dont have permissions for this!\n", server.run("Bob /prochat reload"));
		assertEquals("", server.run("/prochat"));
		Files.writeString(config, Files.readString(config).replace("ChatColor: '&7'", "ChatColor: '&e'"));
		assertEquals("[Steve] §7---------------------\n[Steve] §7[ProChat]§aConfiguration reloaded.\n[Steve] §7---------------------\n",
				server.run("Steve /prochat reload"));
		assertEquals("[console] §c[Admin]§bSteve §8§7 §ehi\n", server.run("Steve hi").split("\n", 3)[2]);
	}
}
