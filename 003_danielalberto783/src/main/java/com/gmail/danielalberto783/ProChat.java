/*
 * Plugin entry point: on enable it registers the chat listener and writes the default format
 * templates to the config file. The /prochat command, for players with prochat.admin, shows an
 * info line with no arguments or rereads the config with "reload". The listener reads the config
 * on every chat event, so a reloaded format applies to the next message.
 */
package com.gmail.danielalberto783;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class ProChat extends JavaPlugin {

	Plugin plugin = this;
	FileConfiguration config = null;

	public void onEnable() {
		
		/* Listeners */
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new PlayerListeners(this), this);
		
		/* Default Config */
		
		config = this.getConfig();
		config.addDefault("ChatFormat.Prefix", "%prefix%");
		config.addDefault("ChatFormat.Suffix", " %suffix%&8&7 ");
		config.addDefault("ChatFormat.Name", "&b%name%");
		config.addDefault("ChatFormat.Message", "%msg%");
		config.addDefault("ChatFormat.ChatColor", "&7");
		
		// Copies every default into the live config so saveConfig writes the missing keys to disk,
		// while values already in the file are kept.
		config.options().copyDefaults(true);
		saveConfig();
	}

	public void onDisable() {
	
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		// Console senders are not players; only cast when it is safe
		Player player = sender instanceof Player ? (Player) sender : null;
		if (cmd.getName().equalsIgnoreCase("prochat")) {
			if (sender instanceof Player) {
				if (player.hasPermission("prochat.admin")) {
					if (args.length == 0) {
						player.sendMessage(
								ChatColor.GOLD + "[ProChat] " + 
								ChatColor.GREEN + "Author: SampleAuthor! " +
								ChatColor.GREEN + "Version: 1.2" +
								ChatColor.RED + ChatColor.BOLD + " BETA");
					} else if (args[0].equalsIgnoreCase("reload")) {
						// Replaces the in-memory config with the file's contents, so edits made on
						// disk take effect without a restart.
						reloadConfig();
						player.sendMessage(ChatColor.GRAY
								+ "---------------------");
						player.sendMessage(ChatColor.GRAY
								+ "[ProChat]" + ChatColor.GREEN + "Configuration reloaded.");
						player.sendMessage(ChatColor.GRAY
								+ "---------------------");
					}
				} else {
					player.sendMessage(ChatColor.RED + "You dont have permissions for this!");
				}
			}
		}
		// Returning true on every path, including unknown arguments, keeps the server from
		// printing the command's usage text.
		return true;
	}
}
