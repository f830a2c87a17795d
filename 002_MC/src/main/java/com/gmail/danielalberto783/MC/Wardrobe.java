package com.gmail.danielalberto783.MC;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry class: writes the default config.yml and loads the Wardrobe texts from it.
 */
public class Wardrobe extends JavaPlugin {

	public void onEnable() {
		this.saveDefaultConfig();
		Config.load(this);
	}
}
