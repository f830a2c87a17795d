/*
 * Loads and enables the Wardrobe plugin, then reads each public static field of its Config class
 * and checks that all but two hold text whose & codes became §. It then edits a helmet name in the
 * written config.yml and calls load again to see the new text. The class is fetched through the
 * plugin's loader because that loader finds the plugin's own classes first, so the Config the test
 * compiles against is a separate class whose fields stay unset.
 */
package com.gmail.danielalberto783.MC;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WardrobeTest {
	@TempDir
	File dir;

	@Test
	void enableLoadsEveryTextAndLoadPicksUpEdits() throws Exception {
		Server server = new Server(dir, null);
		JavaPlugin plugin = server.load(new File("target/classes"));
		server.enable();
		// The plugin's own Config class, as its class loader holds it.
		Class<?> config = plugin.getClass().getClassLoader().loadClass(Config.class.getName());
		List<String> unset = new ArrayList<>();
		for (Field field : config.getFields()) {
			String text = (String) field.get(null);
			if (text == null) {
				unset.add(field.getName());
			} else {
				assertTrue(text.startsWith("§") && !text.contains("&"), field.getName() + ": " + text);
			}
		}
		// load reads no key for these two.
		assertEquals(List.of("page2leave", "page2points"), unset);
		assertEquals("§8Wardrobe §7(1/2)", config.getField("page1name").get(null));
		assertEquals("§7Chainmail Helmet", config.getField("page2chainmal1").get(null));

		Path file = dir.toPath().resolve("plugins/Wardrobe/config.yml");
		Files.writeString(file, Files.readString(file).replace("&cRed Helmet", "&4Crimson Helmet"));
		config.getMethod("load", Plugin.class).invoke(null, plugin);
		assertEquals("§4Crimson Helmet", config.getField("page1red1").get(null));
	}
}
