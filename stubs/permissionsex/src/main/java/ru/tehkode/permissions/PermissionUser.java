// Stand-in for the PermissionsEx plugin: a user's prefix and suffix.
package ru.tehkode.permissions;

import org.bukkit.configuration.ConfigurationSection;

public class PermissionUser {
	private final ConfigurationSection user;

	public PermissionUser(ConfigurationSection user) {
		this.user = user;
	}

	/** The prefix, or null when none is set. */
	public String getPrefix() {
		return user == null ? null : user.getString("prefix");
	}

	/** The suffix, or null when none is set. */
	public String getSuffix() {
		return user == null ? null : user.getString("suffix");
	}
}
