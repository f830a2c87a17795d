// Stand-in for the PermissionsEx plugin: users come from plugins/PermissionsEx/permissions.yml under the server's folder.
package ru.tehkode.permissions.bukkit;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

import ru.tehkode.permissions.PermissionUser;

public class PermissionsEx {
	private PermissionsEx() {
	}

	/** The player's entry under users.NAME, read anew each time so edits of the file show. */
	public static PermissionUser getUser(Player player) {
		File file = new File(player.getServer().getWorldContainer(), "plugins/PermissionsEx/permissions.yml");
		return new PermissionUser(YamlConfiguration.loadConfiguration(file).getConfigurationSection("users." + player.getName()));
	}
}
