/*
 * Checks a plugin that greets joining players and sets the server-list MOTD, both read from
 * plugins/SysMotdZ/config.yml. The tests cover the shown texts, changing them by command and
 * keeping them across a restart, the help and reload subcommands, and the refusals for players
 * without permission and for the console.
 */
package com.gmail.danielalberto783;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SysMotdZTest {
	private static final String PREFIX = "§c§lSystemMOTD§f§l ? ";

	@TempDir
	File dir;
	Server server;

	@Test
	void joinAndPingShowTheMotds() throws Exception {
		server = Server.start(dir, null, "target/classes");
		// run returns everything the join printed, so the greeting is the join's output.
		assertEquals("[Alex] §aWelcome, §eAlex§a! You are shown as Alex§a.\n", server.run("join Alex sysmotdz.motd"));
		// The %line% in the server MOTD comes out as a line break.
		assertEquals("[console] §6A Minecraft Server\n§7Have fun!\n", server.run("ping"));
		// Here the stored texts are shown with & codes turned to §, but %player%, %displayname%
		// and %line% are left as they are.
		assertEquals("[Alex] " + PREFIX + "§aEn-Juego MOTD, §e§aWelcome, §e%player%§a! You are shown as %displayname%§a.\n[Alex] "
				+ PREFIX + "§aServer MOTD, §e§6A Minecraft Server%line%§7Have fun!\n", server.run("Alex /sysmotdz"));
	}

	@Test
	void setMotdsAreStoredAndUsed() throws Exception {
		server = Server.start(dir, null, "target/classes");
		server.run("join Alex sysmz.set");
		// Each argument is followed by a space, so the two words give "&bHi " plus "&call ",
		// ending in a space as the saved value shows.
		assertEquals("[Alex] " + PREFIX + "§7MOTD seteado a, §e§bHi §call \n[Alex title] §aEn-Juego MOTD Seteado\n",
				server.run("Alex /setmotd &bHi &call"));
		assertEquals("[Alex] " + PREFIX + "§7MOTD seteado a, §aNew %line%§bTwo \n[Alex title] §aServer MOTD seteado\n",
				server.run("Alex /setsmotd &aNew %line%&bTwo"));
		assertEquals("[Alex] " + PREFIX + "§cEspecifica el mensaje\n", server.run("Alex /setmotd"));
		assertEquals("[Alex] " + PREFIX + "§cEspecifica el mensaje!\n", server.run("Alex /setsmotd"));
		server.run("quit Alex");
		YamlConfiguration saved = YamlConfiguration.loadConfiguration(new File(dir, "plugins/SysMotdZ/config.yml"));
		assertEquals("&bHi &call ", saved.getString("motd.ingame"));
		assertEquals("&aNew %line%&bTwo ", saved.getString("motd.server"));
		// A fresh server on the same folder shows that the set texts were written to the file.
		server.disable();
		server = Server.start(dir, null, "target/classes");
		assertEquals("[Bob] §bHi §call \n", server.run("join Bob"));
		// Split at %line%, each half keeps its trailing space.
		assertEquals("[console] §aNew \n§bTwo \n", server.run("ping"));
	}

	@Test
	void sysmzHelpReloadAndUsage() throws Exception {
		server = Server.start(dir, null, "target/classes");
		server.run("join Alex sysmz.main sysmz.help sysmz.reload");
		String help = server.run("Alex /sysmz help");
		for (String command : new String[] { "/setmotd", "/setsmotd", "/sysmotdz", "/sysmz reload", "/sysmz help" }) {
			assertTrue(help.contains("[Alex] §a" + command + "§7 - "), command);
		}
		Path file = dir.toPath().resolve("plugins/SysMotdZ/config.yml");
		// The edited file is read by /sysmz reload, after which the next join greets with Hello.
		Files.writeString(file, Files.readString(file).replace("Welcome", "Hello"));
		assertEquals("[Alex] " + PREFIX + "§aConfiguracion actualizada\n", server.run("Alex /sysmz reload"));
		assertTrue(server.run("join Bob").startsWith("[Bob] §aHello, §eBob"));
		assertEquals("[Alex] " + PREFIX + "§cUsa, /sysmz help\n", server.run("Alex /sysmz other"));
		assertEquals("[Alex] " + PREFIX + "§cUsa /sysmz help\n", server.run("Alex /sysmz"));
	}

	@Test
	void commandsRefuseWithoutPermission() throws Exception {
		server = Server.start(dir, null, "target/classes");
		server.run("join Alex sysmz.main");
		assertEquals("[Alex] §cTu no tienes permitido esto\n", server.run("Alex /sysmotdz"));
		assertEquals("[Alex] §cTu no tienes permitido esto!\n", server.run("Alex /setmotd hi"));
		assertEquals("[Alex] §cTu no tienes permitido esto!\n", server.run("Alex /setsmotd hi"));
		assertEquals("[Alex] §cTu no tienes permitido esto!\n", server.run("Alex /sysmz help"));
		// The reload refusal is in English, while the refusals from the set commands end with !
		// and the others do not.
		assertEquals("[Alex] §cYou are not permitted to do this\n", server.run("Alex /sysmz reload"));
		server.run("join Bob");
		assertEquals("[Bob] §cTu no tienes permitido esto\n", server.run("Bob /sysmz"));
		assertEquals("[console] §cSolo los jugadores pueden usar este comando\n", server.run("/sysmz help"));
	}
}
