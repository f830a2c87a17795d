/*
 * Builds the chat line format for each chat event from five configured templates, inserting the
 * sender's PermissionsEx prefix and suffix and translating '&' color codes. %name% and %msg%
 * become the positional arguments %1$s and %2$s, which the event later fills with the player's
 * name and message.
 */
package com.gmail.danielalberto783;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

import ru.tehkode.permissions.PermissionUser;
import ru.tehkode.permissions.bukkit.PermissionsEx;

public class PlayerListeners implements Listener {

	ProChat plugin;
	FileConfiguration config = null;

	public PlayerListeners(ProChat instance) {
		this.plugin = instance;
	}

	@EventHandler
	public void chatFormat(AsyncPlayerChatEvent event) {
		// The config is fetched on every event, so a reload applies from the next message.
		config = plugin.getConfig();
		Player p = event.getPlayer();
		PermissionUser user = PermissionsEx.getUser(p);
		String prefix = config.getString("ChatFormat.Prefix");
		// Escaped because the format is later expanded with positional arguments: a prefix of
		// "50%" becomes "50%%" and prints as "50%", and a null prefix becomes empty.
		prefix = prefix.replace("%prefix%", escapeFormat(user.getPrefix()));
		prefix = ChatColor.translateAlternateColorCodes('&', prefix);
		String name = config.getString("ChatFormat.Name");
		name = name.replace("%name%", "%1$s");
		name = ChatColor.translateAlternateColorCodes('&', name);
		String suffix = config.getString("ChatFormat.Suffix");
		suffix = suffix.replace("%suffix%", escapeFormat(user.getSuffix()));
		suffix = ChatColor.translateAlternateColorCodes('&', suffix);
		String message = config.getString("ChatFormat.Message");
		message = message.replace("%msg%", "%2$s");
		message = ChatColor.translateAlternateColorCodes('&', message);
		String color = config.getString("ChatFormat.ChatColor");
		color = ChatColor.translateAlternateColorCodes('&', color);
		// The chat color sits just before the message so it colors only the message text.
		event.setFormat(prefix + name + suffix + color + message);
	}

	private static String escapeFormat(String text) {
		return text == null ? "" : text.replace("%", "%%");
	}
}
