// Stand-in for the Bukkit API: a configuration with defaults, written to its file as UTF-8 YAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration extends ConfigurationSection {
	private FileConfiguration defaults;
	private boolean copyDefaults;

	public FileConfiguration(Map<String, Object> values) {
		super(values);
	}

	/** The value at the path, else the default's. */
	@Override
	public Object get(String path) {
		Object value = super.get(path);
		return value != null || defaults == null ? value : defaults.get(path);
	}

	public void addDefault(String path, Object value) {
		if (defaults == null) {
			defaults = new FileConfiguration(new LinkedHashMap<>());
		}
		defaults.set(path, value);
	}

	public void setDefaults(FileConfiguration defaults) {
		this.defaults = defaults;
	}

	/** Stands in for the options object, whose only setting here is copyDefaults. */
	public FileConfiguration options() {
		return this;
	}

	/** With true, save writes the defaults beside the values already set. */
	public FileConfiguration copyDefaults(boolean copyDefaults) {
		this.copyDefaults = copyDefaults;
		return this;
	}

	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		Map<String, Object> data = copyDefaults && defaults != null ? merge(defaults.values, values) : values;
		Files.writeString(file.toPath(), new Yaml(options).dump(data), StandardCharsets.UTF_8);
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> merge(Map<String, Object> defaults, Map<String, Object> values) {
		Map<String, Object> merged = new LinkedHashMap<>(defaults);
		values.forEach((key, value) -> merged.put(key, value instanceof Map && defaults.get(key) instanceof Map
				? merge((Map<String, Object>) defaults.get(key), (Map<String, Object>) value) : value));
		return merged;
	}
}
