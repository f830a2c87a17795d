/*
 * Implements a Bukkit plugin that lets players recolour their own chat display name, and lets
 * holders of an extra permission recolour another online player's. onEnable copies the config into
 * the instance message templates and into the static default colour, SQL and player-count
 * settings, opens a database connection when enabled, and registers an event listener. onCommand
 * then dispatches on argument count: one argument acts on the sender and two act on a named
 * target. Each branch fills a template, messages the affected players and calls setDisplayName.
 * The static getters expose the instance and the shared settings to other classes, so their values
 * reflect the config only after onEnable has run.
 */
package com.gmail.danielalberto783;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Bukkit creates the instance and calls onEnable, onCommand and onDisable on it, so every instance
 * field below is filled by onEnable before any command can read it.
 */
public class Main extends JavaPlugin {
	/**
	 * Uses the shared java.util.logging logger named "Minecraft" rather than the plugin's own
	 * getLogger(), so the enable and disable lines add the plugin name themselves.
	 */
	private final Logger logger = Logger.getLogger("Minecraft");
	/**
	 * Set at the start of onEnable; getPlugin returns null until then.
	 */
	private static Main plugin;
	/**
	 * Six chat templates, indexed as onEnable fills them: 0 for a colour the sender sets, 1 for
	 * the sender's reset to default, 2 and 3 for the admin's and the target's notice when an admin
	 * sets a colour, 4 and 5 for the same pair on an admin reset.
	 */
	private String[] message = { "Error loading messages!", "Error loading messages!", "Error loading messages!", "Error loading messages!",
			"Error loading messages!", "Error loading messages!" };
	/**
	 * The bare colour code, such as "7"; users add the section sign. Static so that other classes
	 * can read it through getDefaultColor() without holding the instance.
	 */
	private static String defaultColor = "f";
	/**
	 * True only when database.enable is set and Database.openConnection reported success; other
	 * classes read it through isUsingSql.
	 */
	private static boolean sql = false;
	/**
	 * host ends up holding a full JDBC URL rather than a bare host name, with user and pass
	 * embedded in it; table is passed alongside it to Database.openConnection.
	 */
	private String host = "", user = "", pass = "", table = "";
	/**
	 * Static like defaultColor and filled from the sharePlayerCount config key during onEnable.
	 */
	private static boolean sharePlayerCount = false;
	/**
	 * Logs the plugin name from plugin.yml when Bukkit disables the plugin.
	 */
	public void onDisable() {
		PluginDescriptionFile pdfFile = this.getDescription();
		logger.info(pdfFile.getName() + " Has Been Disabled");
	}

	/**
	 * Order matters here: the instance is published first, the config file is ensured before any
	 * key is read, and the database is opened last because it needs host and table built a few
	 * steps earlier.
	 */
	public void onEnable() {
		// Assigned before anything else so getPlugin returns this instance for everything set up
		// below.
		Main.plugin = this;
		PluginDescriptionFile pdfFile = this.getDescription();
		logger.info(pdfFile.getName() + "Version " + pdfFile.getVersion() + " Has Been Enabled");
		// Copies the bundled config.yml into the data folder only when none exists yet, so the
		// getConfig reads below find the keys on a first start.
		this.saveDefaultConfig();
		PluginManager pluginManager = this.getServer().getPluginManager();
		// Registers one listener instance for the plugin's lifetime; Bukkit unregisters it when
		// the plugin is disabled.
		pluginManager.registerEvents(new EventListener(), this);
		// Templates are read once per enable; the command code below never rereads the config.
		message[0] = this.getConfig().getString("colorSet");
		message[1] = this.getConfig().getString("colorSetDefault");
		message[2] = this.getConfig().getString("colorSetByAdminToAdmin");
		message[3] = this.getConfig().getString("colorSetByAdmin");
		message[4] = this.getConfig().getString("colorSetByAdminToAdminDefault");
		message[5] = this.getConfig().getString("colorSetByAdminDefault");
		// Holds the configured code alone. For example, colorDefault: 7 gives "7".
		defaultColor = this.getConfig().getString("colorDefault");
		sharePlayerCount = this.getConfig().getBoolean("sharePlayerCount");
		// Database settings are read only when database.enable is true; otherwise host, user, pass
		// and table keep their empty initial values and sql stays false.
		if(this.getConfig().getBoolean("database.enable")){
			this.user = this.getConfig().getString("database.username");
			this.pass = this.getConfig().getString("database.password");
			this.table = this.getConfig().getString("database.table");
			this.host = "jdbc:mysql://" + this.getConfig().getString("database.host") + "?" + "user=" + this.user + "&password=" + this.pass;
			sql = true;
		}
		
		if(this.getConfig().contains(doUpdatesKey)){
			this.getConfig().getBoolean(doUpdatesKey);
		}
		// A failed connection turns SQL use off again, so isUsingSql reports true only after a
		// successful open.
		if(sql){
			if(!Database.openConnection(this.host, this.table)){
				sql = false;
			}
		}
		
	}
	/**
	 * Suppresses the deprecation warning for getServer().getPlayer(String), the name-based lookup
	 * used in the two-argument branch.
	 */
	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Console and command-block senders stop here because every branch below works on the
		// sender as a Player; returning true keeps Bukkit from adding the usage text.
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Only players can use this command.");
			return true;
		}
		Player player = (Player) sender;

		// Accepts the labels color and ccgcolor in any case; any other label that reaches this
		// handler falls through to return false.
		if ((commandLabel.equalsIgnoreCase("color")) || (commandLabel.equalsIgnoreCase("ccgcolor"))) {
			// Either permission unlocks the one-argument self commands; the two-argument branch
			// tests a further permission of its own.
			if (player.hasPermission("ccgcore.ccgcolor.colorcommand")
					|| (player.hasPermission("ccgcore.ccgcolor.admin"))) {
				// The length checks are separate ifs rather than else-if, but the counts 0, 1, 2
				// and 3-or-more exclude each other, so exactly one branch runs before the shared
				// return true.
				if (args.length == 0) {
					player.sendMessage(ChatColor.RED + "Not enough arguments. Use /ccgcolor help!");
				}
				if (args.length == 1) {

					//Removing Colors
					boolean cor = false;
					// cor records whether any keyword matched. Every keyword test is an
					// independent, case-insensitive if; since the keywords differ, at most one
					// matches, and an unmatched argument such as "z" leaves cor false and yields
					// the error at the end.
					if (args[0].equalsIgnoreCase("remove")) {
						cor = true;
						// Fills %default in template 1 with the default colour code and the word
						// default, then switches back to §2. With defaultColor "7" the inserted
						// text is "§7default§2".
						player.sendMessage(ChatColor.YELLOW + this.message[1].replace("%default", "§" + defaultColor + "default§2"));
						String playerN = player.getName();
						// The reset name carries only the default colour prefix and no closing
						// code; for defaultColor "7" and name Player1 it becomes "§7Player1".
						player.setDisplayName("§" + defaultColor + playerN);
					}
					if (args[0].equalsIgnoreCase("info")) {
						cor = true;
						player.sendMessage(ChatColor.GRAY + "------- " + ChatColor.GREEN + "CCGColor" + ChatColor.GRAY
								+ " -------");
						player.sendMessage(ChatColor.GOLD + "Premium Version");
						player.sendMessage(ChatColor.GOLD + "Author: SampleAuthor - OtherAuthor");
					}
					if (args[0].equalsIgnoreCase("help")) {
						cor = true;
						player.sendMessage(ChatColor.GRAY + "------- " + ChatColor.GREEN + "CCGColor" + ChatColor.GRAY
								+ " -------");
						player.sendMessage(ChatColor.GOLD + "/color remove <- Reset to default.");
						player.sendMessage(ChatColor.GOLD + "/color <color> <- Change to color.");
					}
					//Colors
					if (args[0].equalsIgnoreCase("b")) {
						// Each single-character branch follows one pattern: fill %color in
						// template 0 with the colour code, a label and usually a trailing §2, then
						// set the display name to that colour, the account name and a closing
						// white code so chat text after the name is white. The keys are Minecraft
						// colour codes, such as b for aqua and 6 for gold.
						cor = true;
						String playerN = player.getName();
						player.sendMessage(ChatColor.YELLOW + this.message[0].replace("%color", "§bAqua"));
						player.setDisplayName(ChatColor.AQUA + playerN + ChatColor.WHITE);
					}
					// Matches "rainbow" in any case; the try block catches any exception raised
					// while building or applying the name and reports it on the console.
					if (args[0].equalsIgnoreCase("Rainbow")) {
						try {
							cor = true;
							player.sendMessage(ChatColor.YELLOW + this.message[0].replace("%color", "§4R§6a§ei§an§1b§do§2w"));

							String name = player.getName();
							String display = "";
							// ColorLoop cycles through seven colour slots, 0 to 6, advancing one
							// step per character.
							int ColorLoop = 0;
							// Each character gets its own colour code. For the name abcdefgh: a
							// dark red, b red, c yellow, d green, e blue, f light purple, g dark
							// purple, and h wraps back to dark red. An empty name never enters the
							// loop.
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

								// Wraps after slot 6 so the pattern restarts every seven
								// characters; without the reset no branch would match from the
								// eighth character on and those characters would be left out of
								// the name.
								ColorLoop++;
								if (ColorLoop > 6)
									ColorLoop = 0;

								// Appends §r so text following the name uses the default
								// formatting; the name is set on every pass, so the last pass
								// leaves the complete rainbow string.
								player.setDisplayName(display + "§r");
							}
						} catch (Exception e) {
							// Reports to the server console only; this path sends the player no
							// error message.
							Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_RED + "[CCGColor] " + ChatColor.YELLOW
									+ "Error on setting rainbow.  Please report on the ccgcolor plugin page.");
						}
					}

					if (args[0].equalsIgnoreCase("0")) {
						cor = true;
						String playerN = player.getName();
						player.sendMessage(ChatColor.YELLOW + this.message[0].replace("%color", "§0Black§2"));
						player.setDisplayName(ChatColor.BLACK + playerN + ChatColor.WHITE);
					}
					if (args[0].equalsIgnoreCase("9")) {
						cor = true;
						String playerN = player.getName();
						player.sendMessage(ChatColor.YELLOW + this.message[0].replace("%color", "§9Blue§2"));
						player.setDisplayName(ChatColor.BLUE + playerN + ChatColor.WHITE);
					}
					if (args[0].equalsIgnoreCase("6")) {
						cor = true;
						String playerN = player.getName();
						player.sendMessage(ChatColor.YELLOW + this.message[0].replace("%color", "§6Orange§2"));
						player.setDisplayName(ChatColor.GOLD + playerN + ChatColor.WHITE);
					}
					if (args[0].equalsIgnoreCase("7")) {
						cor = true;
						String playerN = player.getName();
						player.sendMessage(ChatColor.YELLOW + this.message[0].replace("%color", "§7Gray§2"));
						player.setDisplayName(ChatColor.GRAY + playerN + ChatColor.WHITE);
					}
					if (args[0].equalsIgnoreCase("a")) {
						cor = true;
						String playerN = player.getName();
						player.sendMessage(ChatColor.YELLOW + this.message[0].replace("%color", "§aGreen§2"));
						player.setDisplayName(ChatColor.GREEN + playerN + ChatColor.WHITE);
					}
					if (args[0].equalsIgnoreCase("c")) {
						cor = true;
						String playerN = player.getName();
						player.sendMessage(ChatColor.YELLOW + this.message[0].replace("%color", "§cRed§2"));
						player.setDisplayName(ChatColor.RED + playerN + ChatColor.WHITE);
					}
					if (args[0].equalsIgnoreCase("e")) {
						cor = true;
						String playerN = player.getName();
						player.sendMessage(ChatColor.YELLOW + this.message[0].replace("%color", "§eYellow§2"));
						player.setDisplayName(ChatColor.YELLOW + playerN + ChatColor.WHITE);
					}
					if (args[0].equalsIgnoreCase("f")) {
						cor = true;
						String playerN = player.getName();
						player.sendMessage(ChatColor.YELLOW + this.message[0].replace("%color", "§fWhite§2"));
						player.setDisplayName(ChatColor.WHITE + playerN + ChatColor.WHITE);
					}
					if (args[0].equalsIgnoreCase("d")) {
						cor = true;
						String playerN = player.getName();
						player.sendMessage(ChatColor.YELLOW + this.message[0].replace("%color", "§dPink§2"));
						player.setDisplayName(ChatColor.LIGHT_PURPLE + playerN + ChatColor.WHITE);
					}
					if (args[0].equalsIgnoreCase("3")) {
						cor = true;
						String playerN = player.getName();
						player.sendMessage(ChatColor.YELLOW + this.message[0].replace("%color", "§3Dark aqua§2"));
						player.setDisplayName(ChatColor.DARK_AQUA + playerN + ChatColor.WHITE);
					}
					if (args[0].equalsIgnoreCase("1")) {
						cor = true;
						String playerN = player.getName();
						player.sendMessage(ChatColor.YELLOW + this.message[0].replace("%color", "§1Dark blue§2"));
						player.setDisplayName(ChatColor.DARK_BLUE + playerN + ChatColor.WHITE);
					}
					if (args[0].equalsIgnoreCase("8")) {
						cor = true;
						String playerN = player.getName();
						player.sendMessage(ChatColor.YELLOW + this.message[0].replace("%color", "§8Dark gray§2"));
						player.setDisplayName(ChatColor.DARK_GRAY + playerN + ChatColor.WHITE);
					}
					if (args[0].equalsIgnoreCase("2")) {
						cor = true;
						String playerN = player.getName();
						player.sendMessage(ChatColor.YELLOW + this.message[0].replace("%color", "§2Dark green§2"));
						player.setDisplayName(ChatColor.DARK_GREEN + playerN + ChatColor.WHITE);
					}
					if (args[0].equalsIgnoreCase("5")) {
						cor = true;
						String playerN = player.getName();
						player.sendMessage(ChatColor.YELLOW + this.message[0].replace("%color", "§5Purple§2"));
						player.setDisplayName(ChatColor.DARK_PURPLE + playerN + ChatColor.WHITE);
					}
					if (args[0].equalsIgnoreCase("4")) {
						cor = true;
						String playerN = player.getName();
						player.sendMessage(ChatColor.YELLOW + this.message[0].replace("%color", "§4Dark red§2"));
						player.setDisplayName(ChatColor.DARK_RED + playerN + ChatColor.WHITE);
					}

					// Reached after all keyword tests; only an argument that matched none of them
					// gets this hint.
					if (cor == false) {
						player.sendMessage(ChatColor.RED + "Error!" + ChatColor.GOLD + " Use: /ccgcolor help");
					}
				}
				// Two arguments mean target name then colour keyword, for example /color Player1
				// a.
				if (args.length == 2) {

					boolean cor = false;
					// This tests the node ccgcolor.admin, a different string from the
					// ccgcore.ccgcolor.admin node tested above, so passing the outer check does
					// not by itself admit the sender here.
					if (player.hasPermission("ccgcolor.admin")) {
						// Looks the target up by the name in args[0]; a null result sends the
						// sender to the not-online message below.
						Player targetPlayer = player.getServer().getPlayer(args[0]);
						if (targetPlayer != null && targetPlayer.isOnline()) {
							//Removing Colors
							if (args[1].equalsIgnoreCase("remove")) {
								cor = true;
								// The target receives template 5 and the issuing sender template
								// 4, whose %player is also filled with the target's name in grey.
								targetPlayer.sendMessage(ChatColor.YELLOW + this.message[5].replace("%default", "§" + defaultColor + "default§2"));
								String message = ChatColor.YELLOW + this.message[4].replace("%default", "§" + defaultColor + "default§2");
								message = message.replace("%player", "§7" + targetPlayer.getName() + "§2");
								player.sendMessage(message);
								String playerN = targetPlayer.getName();
								targetPlayer.setDisplayName("§" + defaultColor + playerN);
							}
							if (args[1].equalsIgnoreCase("b")) {
								cor = true;
								String playerN = targetPlayer.getName();
								// Template 2 has every occurrence of the text player replaced by
								// the target's name in grey, then every occurrence of color
								// replaced by the colour code and the upper-case key; template 3,
								// sent to the target, gets only the colour replacement.
								String message = ChatColor.YELLOW + this.message[2].replace("player", "§7" + playerN + "§2");
								// ChatColor.getByChar reads the first character of the lower-cased
								// key, and string concatenation inserts the enum's section-sign
								// code; for key "b" the replacement is "§bB".
								message = message.replace("color", ChatColor.getByChar(args[1].toLowerCase()) + args[1].toUpperCase());
								player.sendMessage(message);
								message = ChatColor.YELLOW + this.message[3].replace("color", ChatColor.getByChar(args[1].toLowerCase()) + args[1].toUpperCase());
								targetPlayer.sendMessage(message);
								targetPlayer.setDisplayName(ChatColor.AQUA + playerN + ChatColor.WHITE);
							}
							if (args[1].equalsIgnoreCase("Rainbow")) {
								try {
									cor = true;
									// The admin and the target get differently styled rainbow
									// labels, and the name is then coloured with the same
									// seven-step cycle as the self command.
									String message = ChatColor.YELLOW + this.message[2].replace("player", "§7" + targetPlayer.getName() + "§2");
									message = message.replace("color", "§4R§6I§eN§aB§1O§dW§2");
									player.sendMessage(message);
									message = ChatColor.YELLOW + this.message[3].replace("color", "§4R§6a§ei§an§1b§do§2w");
									targetPlayer.sendMessage(message);
									String name = targetPlayer.getName();
									String display = "";
									int ColorLoop = 0;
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
										if (ColorLoop > 6)
											ColorLoop = 0;

									}
									// Here the name is set once, after the loop has built the
									// whole string.
									targetPlayer.setDisplayName(display + "§r");
								} catch (Exception e) {
									Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_RED + "[CCGColor] "
											+ ChatColor.YELLOW + "Error on setting rainbow.  Please report on the ccgcolor plugin page.");
								}
							}

							if (args[1].equalsIgnoreCase("0")) {
								cor = true;
								String playerN = targetPlayer.getName();
								String message = ChatColor.YELLOW + this.message[2].replace("player", "§7" + playerN + "§2");
								// For digit keys upper-casing changes nothing, so for key "4"
								// getByChar gives DARK_RED and the replacement becomes "§44".
								message = message.replace("color", ChatColor.getByChar(args[1].toUpperCase()) + args[1].toUpperCase());
								player.sendMessage(message);
								message = ChatColor.YELLOW + this.message[3].replace("color", ChatColor.getByChar(args[1].toUpperCase()) + args[1].toUpperCase());
								targetPlayer.sendMessage(message);
								targetPlayer.setDisplayName(ChatColor.BLACK + playerN + ChatColor.WHITE);
							}
							if (args[1].equalsIgnoreCase("9")) {
								cor = true;
								String playerN = targetPlayer.getName();
								String message = ChatColor.YELLOW + this.message[2].replace("player", "§7" + playerN + "§2");
								message = message.replace("color", ChatColor.getByChar(args[1].toUpperCase()) + args[1].toUpperCase());
								player.sendMessage(message);
								message = ChatColor.YELLOW + this.message[3].replace("color", ChatColor.getByChar(args[1].toUpperCase()) + args[1].toUpperCase());
								targetPlayer.sendMessage(message);
								targetPlayer.setDisplayName(ChatColor.BLUE + playerN + ChatColor.WHITE);
							}
							if (args[1].equalsIgnoreCase("6")) {
								cor = true;
								String playerN = targetPlayer.getName();
								String message = ChatColor.YELLOW + this.message[2].replace("player", "§7" + playerN + "§2");
								message = message.replace("color", ChatColor.getByChar(args[1].toUpperCase()) + args[1].toUpperCase());
								player.sendMessage(message);
								message = ChatColor.YELLOW + this.message[3].replace("color", ChatColor.getByChar(args[1].toUpperCase()) + args[1].toUpperCase());
								targetPlayer.sendMessage(message);
								targetPlayer.setDisplayName(ChatColor.GOLD + playerN + ChatColor.WHITE);
							}
							if (args[1].equalsIgnoreCase("7")) {
								cor = true;
								String playerN = targetPlayer.getName();
								String message = ChatColor.YELLOW + this.message[2].replace("player", "§7" + playerN + "§2");
								message = message.replace("color", ChatColor.getByChar(args[1].toUpperCase()) + args[1].toUpperCase());
								player.sendMessage(message);
								message = ChatColor.YELLOW + this.message[3].replace("color", ChatColor.getByChar(args[1].toUpperCase()) + args[1].toUpperCase());
								targetPlayer.sendMessage(message);
								targetPlayer.setDisplayName(ChatColor.GRAY + playerN + ChatColor.WHITE);
							}
							if (args[1].equalsIgnoreCase("a")) {
								cor = true;
								String playerN = targetPlayer.getName();
								String message = ChatColor.YELLOW + this.message[2].replace("player", "§7" + playerN + "§2");
								message = message.replace("color", ChatColor.getByChar(args[1].toLowerCase()) + args[1].toUpperCase());
								player.sendMessage(message);
								message = ChatColor.YELLOW + this.message[3].replace("color", ChatColor.getByChar(args[1].toLowerCase()) + args[1].toUpperCase());
								targetPlayer.sendMessage(message);
								targetPlayer.setDisplayName(ChatColor.GREEN + playerN + ChatColor.WHITE);
							}
							if (args[1].equalsIgnoreCase("c")) {
								cor = true;
								String playerN = targetPlayer.getName();
								String message = ChatColor.YELLOW + this.message[2].replace("player", "§7" + playerN + "§2");
								message = message.replace("color", ChatColor.getByChar(args[1].toLowerCase()) + args[1].toUpperCase());
								player.sendMessage(message);
								message = ChatColor.YELLOW + this.message[3].replace("color", ChatColor.getByChar(args[1].toLowerCase()) + args[1].toUpperCase());
								targetPlayer.sendMessage(message);
								targetPlayer.setDisplayName(ChatColor.RED + playerN + ChatColor.WHITE);
							}
							if (args[1].equalsIgnoreCase("e")) {
								cor = true;
								String playerN = targetPlayer.getName();
								String message = ChatColor.YELLOW + this.message[2].replace("player", "§7" + playerN + "§2");
								message = message.replace("color", ChatColor.getByChar(args[1].toLowerCase()) + args[1].toUpperCase());
								player.sendMessage(message);
								message = ChatColor.YELLOW + this.message[3].replace("color", ChatColor.getByChar(args[1].toLowerCase()) + args[1].toUpperCase());
								targetPlayer.sendMessage(message);
								targetPlayer.setDisplayName(ChatColor.YELLOW + playerN + ChatColor.WHITE);
							}
							if (args[1].equalsIgnoreCase("f")) {
								cor = true;
								String playerN = targetPlayer.getName();
								String message = ChatColor.YELLOW + this.message[2].replace("player", "§7" + playerN + "§2");
								message = message.replace("color", ChatColor.getByChar(args[1].toLowerCase()) + args[1].toUpperCase());
								player.sendMessage(message);
								message = ChatColor.YELLOW + this.message[3].replace("color", ChatColor.getByChar(args[1].toLowerCase()) + args[1].toUpperCase());
								targetPlayer.sendMessage(message);
								targetPlayer.setDisplayName(ChatColor.WHITE + playerN + ChatColor.WHITE);
							}
							if (args[1].equalsIgnoreCase("d")) {
								cor = true;
								String playerN = targetPlayer.getName();
								String message = ChatColor.YELLOW + this.message[2].replace("player", "§7" + playerN + "§2");
								message = message.replace("color", ChatColor.getByChar(args[1].toLowerCase()) + args[1].toUpperCase());
								player.sendMessage(message);
								message = ChatColor.YELLOW + this.message[3].replace("color", ChatColor.getByChar(args[1].toLowerCase()) + args[1].toUpperCase());
								targetPlayer.sendMessage(message);
								targetPlayer.setDisplayName(ChatColor.LIGHT_PURPLE + playerN + ChatColor.WHITE);
							}
							if (args[1].equalsIgnoreCase("3")) {
								cor = true;
								String playerN = targetPlayer.getName();
								String message = ChatColor.YELLOW + this.message[2].replace("player", "§7" + playerN + "§2");
								message = message.replace("color", ChatColor.getByChar(args[1].toUpperCase()) + args[1].toUpperCase());
								player.sendMessage(message);
								message = ChatColor.YELLOW + this.message[3].replace("color", ChatColor.getByChar(args[1].toUpperCase()) + args[1].toUpperCase());
								targetPlayer.sendMessage(message);
								targetPlayer.setDisplayName(ChatColor.DARK_AQUA + playerN + ChatColor.WHITE);
							}
							if (args[1].equalsIgnoreCase("1")) {
								cor = true;
								String playerN = targetPlayer.getName();
								String message = ChatColor.YELLOW + this.message[2].replace("player", "§7" + playerN + "§2");
								message = message.replace("color", ChatColor.getByChar(args[1].toUpperCase()) + args[1].toUpperCase());
								player.sendMessage(message);
								message = ChatColor.YELLOW + this.message[3].replace("color", ChatColor.getByChar(args[1].toUpperCase()) + args[1].toUpperCase());
								targetPlayer.sendMessage(message);
								targetPlayer.setDisplayName(ChatColor.DARK_BLUE + playerN + ChatColor.WHITE);
							}
							if (args[1].equalsIgnoreCase("8")) {
								cor = true;
								String playerN = targetPlayer.getName();
								String message = ChatColor.GREEN + this.message[2].replace("player", "§7" + playerN + "§2");
								message = message.replace("color", ChatColor.getByChar(args[1].toUpperCase()) + args[1].toUpperCase());
								player.sendMessage(message);
								message = ChatColor.GREEN + this.message[3].replace("color", ChatColor.getByChar(args[1].toUpperCase()) + args[1].toUpperCase());
								targetPlayer.sendMessage(message);
								targetPlayer.setDisplayName(ChatColor.DARK_GRAY + playerN + ChatColor.WHITE);
							}
							if (args[1].equalsIgnoreCase("2")) {
								cor = true;
								String playerN = targetPlayer.getName();
								String message = ChatColor.YELLOW + this.message[2].replace("player", "§7" + playerN + "§2");
								message = message.replace("color", ChatColor.getByChar(args[1].toUpperCase()) + args[1].toUpperCase());
								player.sendMessage(message);
								message = ChatColor.YELLOW + this.message[3].replace("color", ChatColor.getByChar(args[1].toUpperCase()) + args[1].toUpperCase());
								targetPlayer.sendMessage(message);
								targetPlayer.setDisplayName(ChatColor.DARK_GREEN + playerN + ChatColor.WHITE);
							}
							if (args[1].equalsIgnoreCase("5")) {
								cor = true;
								String playerN = targetPlayer.getName();
								String message = ChatColor.YELLOW + this.message[2].replace("player", "§7" + playerN + "§2");
								message = message.replace("color", ChatColor.getByChar(args[1].toUpperCase()) + args[1].toUpperCase());
								player.sendMessage(message);
								message = ChatColor.YELLOW + this.message[3].replace("color", ChatColor.getByChar(args[1].toUpperCase()) + args[1].toUpperCase());
								targetPlayer.sendMessage(message);
								targetPlayer.setDisplayName(ChatColor.DARK_PURPLE + playerN + ChatColor.WHITE);
							}
							if (args[1].equalsIgnoreCase("4")) {
								cor = true;
								String playerN = targetPlayer.getName();
								String message = ChatColor.YELLOW + this.message[2].replace("player", "§7" + playerN + "§2");
								message = message.replace("color", ChatColor.getByChar(args[1].toUpperCase()) + args[1].toUpperCase());
								player.sendMessage(message);
								message = ChatColor.YELLOW + this.message[3].replace("color", ChatColor.getByChar(args[1].toUpperCase()) + args[1].toUpperCase());
								targetPlayer.sendMessage(message);
								targetPlayer.setDisplayName(ChatColor.DARK_RED + playerN + ChatColor.WHITE);
							}
						} else {
							player.sendMessage(ChatColor.RED + "Error: " + args[0] + " is not online!");
						}
						// cor is only set inside the online branch, so this is checked only when the
						// target was found; otherwise the not-online message stands alone.
						if (cor == false && targetPlayer != null) {
							player.sendMessage(ChatColor.RED + "Error arguments[1] is invalid.");

						}

					} else {
						player.sendMessage(ChatColor.RED + "You don't have permission!");
					}
				}

				// Three or more arguments are rejected without looking at their contents.
				if (args.length >= 3) {
					player.sendMessage(ChatColor.RED + "Error Too many args!");
				}
				// Returning true for every permitted sender, including the error cases above,
				// stops Bukkit from also printing the usage text.
				return true;
			}
		}
		// Only a sender holding neither permission ends here. Returning false makes Bukkit send the
		// command's usage text from plugin.yml as the reply.
		return false;
	}

	/**
	 * Static initialisers run when the class loads, so this already holds "doUpdates" when
	 * onEnable reads it, even though it is declared after the methods.
	 */
	private static String doUpdatesKey = "doUpdates";

	/**
	 * Static access point for other classes; null before the first onEnable.
	 */
	public static Main getPlugin() {
		return plugin;
	}
	

	/**
	 * Returns the bare code as read from config, such as "7", or the initial "f" before onEnable
	 * has run.
	 */
	public static String getDefaultColor(){
		return Main.defaultColor;
	}
	/**
	 * Reflects the connection result from onEnable; false before it runs or when database.enable
	 * is off.
	 */
	public static boolean isUsingSql(){
		return Main.sql;
	}


}
