/*
 * Restores each player's display-name color on join and saves it on quit. Depending on
 * Main.isUsingSql(), it reads and writes through Database or through the plugin config keyed by
 * UUID. The color is kept as one character: a formatting code, or 'z' for a rainbow name. On join
 * that character becomes a §-prefixed display name. On quit the display name is scanned for §
 * markers to recover the first code, and more than three markers are saved as 'z'.
 */
package com.gmail.danielalberto783;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class EventListener implements Listener {

    @EventHandler
    public void playerJoinEvent(PlayerJoinEvent event) {

        String  name = event.getPlayer().getName(),
                uuid = event.getPlayer().getUniqueId().toString();
        char    colorCode = 'f';

        if (Main.isUsingSql()) {
            colorCode = Database.getUserColor(uuid);
        } else {
            // Bukkit's getInt returns 0 for a missing key, so a player with no saved entry gets
            // code 0.
            colorCode = (char) Main.getPlugin().getConfig().getInt(uuid);
        }
        // A zero code falls back to white (§f).
        if (colorCode == 0) {
            event.getPlayer().setDisplayName("§f" + event.getPlayer().getName() + ChatColor.RESET);
        } else if (colorCode != 'z') {
            event.getPlayer().setDisplayName("§" + colorCode + event.getPlayer().getName() + ChatColor.RESET);
        } else {
            try {
                String display = "";
                int ColorLoop = 0;
	// Cycles seven colors across the name's characters, so "Steve" becomes dark red S, red t,
	// yellow e, green v, blue e.
	for (int loop = 0; loop < name.length(); loop++) {
	    if (ColorLoop == 0) {
		display = display + ChatColor.DARK_RED + name.charAt(loop);
	    }
	    if (ColorLoop == 1) {
		display = display + ChatColor.RED + name.charAt(loop);
	    }
	    if (ColorLoop == 2) {
		display = display + ChatColor.YELLOW + name.charAt(loop);
	    }
	    if (ColorLoop == 3) {
		display = display + ChatColor.GREEN + name.charAt(loop);
	    }
	    if (ColorLoop == 4) {
		display = display + ChatColor.BLUE + name.charAt(loop);
	    }
	    if (ColorLoop == 5) {
		display = display + ChatColor.LIGHT_PURPLE + name.charAt(loop);
	    }
	    if (ColorLoop == 6) {
		display = display + ChatColor.DARK_PURPLE + name.charAt(loop);
	    }
	    ColorLoop++;
	    // The index wraps after 6, so the eighth character starts again at dark red.
	    if (ColorLoop > 6) {
                ColorLoop = 0;
            }
    
	    // Each pass overwrites the display name, so the last pass leaves the full colored name.
	    event.getPlayer().setDisplayName(display + ChatColor.RESET);
	} 
            } catch (Exception e) {
		Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_RED + "[CCGColor] " + ChatColor.RED + "Error on setting rainbow.  Please report on the ccgcolor plugin page.");
            }
	
        }

    }

    @EventHandler
    public void playerQuitEvent(PlayerQuitEvent event) {
        String uuid = event.getPlayer().getUniqueId().toString();
        String display = event.getPlayer().getDisplayName();
        char colorCode = 'f';
        int Colors = 0;
        // Stopping one character early keeps charAt(loop + 1) inside the string.
        for (int loop = 0; loop < display.length() - 1; loop++) {
            try {
                if (display.charAt(loop) == '§') {
                    // Only the first code is kept; "§aSteve§r" gives 'a' with Colors at 2, because
                    // the RESET added on join counts as a marker.
                    if (Colors == 0) {
                        colorCode = display.charAt(loop + 1);
                    }
                    Colors++;
                } 
            } catch (Exception e) {
                Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_RED + "[CCGColor] " + ChatColor.RED + "Error in char loop on player quit event.  Please report on the ccgcolor plugin page.");
            }
        }
	// More than three color codes means a rainbow name, stored as 'z'
	int save;
	if (Colors > 3) {
	    save = 'z';
	} else {
	    save = colorCode;
	}
        // save holds the character's numeric value, for example 'z' as 122, which getUserColor or
        // the join cast turns back into a char.
        if (Main.isUsingSql()) {
            Database.saveUser(uuid, save);
        } else {
            Main.getPlugin().getConfig().set(uuid, save);
            // The config file is written to disk on every quit.
            Main.getPlugin().saveConfig();
        }

    }
}
