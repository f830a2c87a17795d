// Stand-in for a Minecraft server: loads plugins from their plugin.yml and lets a console act for players.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Console lines: join NAME [PERMISSION...], quit NAME, NAME /CMD ARGS..., /CMD ARGS... (the console),
 * NAME TEXT... (chat) and ping. What a player receives prints as [NAME] text, the console's as [console] text.
 */
public class Server {
	private final File folder;
	private final PrintStream out;
	private final StringBuilder log = new StringBuilder();
	private final PluginManager pluginManager = new PluginManager(this);
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final CommandSender console = new CommandSender() {
		@Override
		public void sendMessage(String message) {
			log("[console] " + message);
		}

		@Override
		public boolean hasPermission(String permission) {
			return true;
		}
	};

	/** A server whose plugins keep their data under folder/plugins; out may be null. */
	public Server(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		Bukkit.setServer(this);
	}

	/** Starts with the plugin jars or class folders named, then reads console lines until the input ends. */
	public static void main(String[] args) throws Exception {
		Server server = start(new File("."), new PrintStream(System.out, true, StandardCharsets.UTF_8), args);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			server.run(line);
		}
		server.disable();
	}

	/** A server that has loaded and enabled the plugin jars or class folders named. */
	public static Server start(File folder, PrintStream out, String... plugins) throws Exception {
		Server server = new Server(folder, out);
		for (String plugin : plugins) {
			server.load(new File(plugin));
		}
		server.enable();
		return server;
	}

	/** Creates the main class named in the plugin.yml of a jar or a classes folder. */
	public JavaPlugin load(File file) throws Exception {
		PluginClassLoader loader = new PluginClassLoader(file.toURI().toURL());
		PluginDescriptionFile description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new PluginDescriptionFile(in);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(this, description, new File(folder, "plugins/" + description.getName()), loader);
		plugins.add(plugin);
		return plugin;
	}

	public void enable() {
		for (JavaPlugin plugin : plugins) {
			try {
				plugin.onEnable();
			} catch (RuntimeException e) {
				report(e);
			}
		}
	}

	public void disable() {
		for (JavaPlugin plugin : plugins) {
			try {
				plugin.onDisable();
			} catch (RuntimeException e) {
				report(e);
			}
		}
	}

	/** Handles one console line and returns what it printed. */
	public String run(String line) {
		int start = log.length();
		try {
			handle(line.trim());
		} catch (RuntimeException e) {
			report(e);
		}
		return log.substring(start);
	}

	private void handle(String line) {
		String[] words = line.split(" +");
		if (line.isEmpty()) {
			return;
		} else if (words[0].equals("join")) {
			Player player = new Player(this, words[1], new HashSet<>(Arrays.asList(words).subList(2, words.length)));
			players.put(words[1].toLowerCase(), player);
			pluginManager.callEvent(new PlayerJoinEvent(player));
		} else if (words[0].equals("quit")) {
			pluginManager.callEvent(new PlayerQuitEvent(getPlayer(words[1])));
			players.remove(words[1].toLowerCase());
		} else if (words[0].equals("ping")) {
			ServerListPingEvent event = new ServerListPingEvent("A Minecraft Server");
			pluginManager.callEvent(event);
			console.sendMessage(event.getMotd());
		} else if (line.startsWith("/")) {
			command(console, line.substring(1));
		} else if (getPlayer(words[0]) == null) {
			console.sendMessage("No player " + words[0] + " is online.");
		} else if (words.length > 1 && words[1].startsWith("/")) {
			command(getPlayer(words[0]), line.substring(line.indexOf('/') + 1));
		} else {
			Player player = getPlayer(words[0]);
			AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, line.substring(words[0].length()).trim());
			pluginManager.callEvent(event);
			String message = String.format(event.getFormat(), player.getDisplayName(), event.getMessage());
			for (Player receiver : players.values()) {
				receiver.sendMessage(message);
			}
			console.sendMessage(message);
		}
	}

	/** Hands the command to the plugin that declares it; when that returns false the sender gets its usage. */
	private void command(CommandSender sender, String text) {
		String[] words = text.split(" +");
		String label = words[0];
		for (JavaPlugin plugin : plugins) {
			for (Map.Entry<String, Map<String, Object>> entry : plugin.getDescription().getCommands().entrySet()) {
				Map<String, Object> properties = entry.getValue() == null ? Map.of() : entry.getValue();
				Object aliases = properties.getOrDefault("aliases", List.of());
				List<?> names = aliases instanceof List<?> list ? list : List.of(aliases);
				if (entry.getKey().equalsIgnoreCase(label)
						|| names.stream().anyMatch(alias -> String.valueOf(alias).equalsIgnoreCase(label))) {
					String[] args = Arrays.copyOfRange(words, 1, words.length);
					if (!plugin.onCommand(sender, new Command(entry.getKey()), label, args) && properties.containsKey("usage")) {
						sender.sendMessage(String.valueOf(properties.get("usage")).replace("<command>", label));
					}
					return;
				}
			}
		}
		sender.sendMessage("Unknown command: " + label);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/** The online player of that name, in any case, or null. */
	public Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	/** The server's folder, which holds plugins/. */
	public File getWorldContainer() {
		return folder;
	}

	public void log(String line) {
		log.append(line).append('\n');
		if (out != null) {
			out.println(line);
		}
	}

	/** Prints what a plugin threw; the server goes on. */
	public void report(Throwable error) {
		log("[error] " + error);
		error.printStackTrace();
	}

	/** Loads a plugin's own classes from its jar or folder before asking the server's class path. */
	private static class PluginClassLoader extends URLClassLoader {
		PluginClassLoader(URL url) {
			super(new URL[] { url }, Server.class.getClassLoader());
		}

		@Override
		protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
			synchronized (getClassLoadingLock(name)) {
				Class<?> loaded = findLoadedClass(name);
				if (loaded != null) {
					return loaded;
				}
				try {
					return findClass(name);
				} catch (ClassNotFoundException e) {
					return super.loadClass(name, resolve);
				}
			}
		}
	}
}
