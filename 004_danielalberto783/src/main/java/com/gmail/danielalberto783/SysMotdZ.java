/*
 * Bukkit plugin that greets each joining player with a configurable chat message and sets the
 * server-list MOTD, both read from config.yml under motd.ingame and motd.server. onEnable prepares
 * the config and registers this class as its own listener. The two event handlers re-read the
 * config on every event, so a saved or reloaded value takes effect without a restart. Player-only
 * commands show both messages, set either one and save it to disk, reload the config, or list
 * help. Ampersand colour codes are stored as typed and converted to section signs only when a
 * message is displayed.
 */
package com.gmail.danielalberto783;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class SysMotdZ extends JavaPlugin implements Listener {

    // Config and its file
    FileConfiguration config;
    /**
     * Same config.yml path as the one checked in onEnable; the reload subcommand re-parses this
     * file into the config field.
     */
    File cfile;

    // Prefix Message
    public String prefix = ChatColor.RED.toString() + ChatColor.BOLD.toString() + "SystemMOTD" + ChatColor.WHITE
            .toString() + ChatColor.BOLD.toString() + " ? ";

    /**
     * Runs for each join once onEnable has registered the listener; it expects motd.ingame to hold
     * a string.
     */
    @EventHandler

    public void onPlayerJoin(PlayerJoinEvent e) {

        Player p = e.getPlayer();
        // A null result here would make replaceAll throw, so the key must exist before players
        // join.
        String motd = this.getConfig().getString("motd.ingame");
        // Replacing the & characters with the section sign
        motd = motd.replaceAll("&", "§");
        // Basic PlaceHolders

        motd = motd.replaceAll("%player%", p.getName());
        // Example: "&aWelcome %player%" for a player named Steve becomes "§aWelcome Steve";
        // replace is literal, so display names are inserted exactly as they are.
        motd = motd.replace("%displayname%", p.getDisplayName());
        // Sending join message
        p.sendMessage(motd);

    }


    // Server MOTD
    @EventHandler
    public void onServerPing(ServerListPingEvent e) {
        // Called on each server-list ping; reads motd.server fresh each time.
        String motd = this.getConfig().getString("motd.server");
        motd = motd.replaceAll("&", "§");
        // %line% becomes a line break
        motd = motd.replace("%line%", "\n");
        // Example: "&6Top%line%&7Bottom" becomes two list lines, "§6Top" and "§7Bottom".
        e.setMotd(motd);
    }


    public void onEnable() {


        System.out.println("--------------------------");
        System.out.println("       SysMotdZ 1.0       ");
        System.out.println("     By ExampleDev        ");
        System.out.println("--------------------------");


        // Loading Config
        config = this.getConfig();
        // With copyDefaults on, keys from the bundled defaults that are absent in memory are
        // filled in and written out on the next saveConfig.
        config.options().copyDefaults(true);
        // Generating File
        File file = new File(getDataFolder(), "config.yml");
        // saveDefaultConfig only writes the bundled file when none exists, so an edited config.yml
        // is never overwritten here.
        if (!file.exists()) {
            saveDefaultConfig();
        }
        cfile = new File(getDataFolder(), "config.yml");
        // Registering Event
        Bukkit.getServer().getPluginManager().registerEvents(this, this);
    }

    @Override
    public void onDisable() {

        System.out.println("--------------------------");
        System.out.println("       SysMotdZ 1.0       ");
        System.out.println("     By ExampleDev        ");
        System.out.println("--------------------------");

    }

    // Commands
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        // Every branch below may call Player-only methods such as sendTitle, so the console is
        // turned away before the cast.
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.RED + "Solo los jugadores pueden usar este comando");
            return true;
        }
        Player p = (Player) sender;


        // getName is the registered command name, so aliases reach the same branch.
        if (cmd.getName().equalsIgnoreCase("sysmotdz")) {
            // If You are permitted to execute this Command
            if (!sender.hasPermission("sysmotdz.motd")) {
                // Permission Message
                p.sendMessage(ChatColor.RED + "Tu no tienes permitido esto");
                return true;
            }

            // Only the motd section is checked; the two keys inside it are read directly
            // afterwards.
            if (getConfig().getConfigurationSection("motd") == null) {

                p.sendMessage(prefix + ChatColor.GRAY + "Please set both MOTD's to proceed. /sysmz help");
                return true;

            }

            String motd = this.getConfig().getString("motd.ingame");
            // Conversion applies only to the local copy shown in chat; the stored value keeps its
            // ampersands.
            motd = motd.replaceAll("&", "§");

            String system = this.getConfig().getString("motd.server");
            system = system.replaceAll("&", "§");
            sender.sendMessage(prefix + ChatColor.GREEN + "En-Juego MOTD, " + ChatColor.YELLOW + motd);
            sender.sendMessage(prefix + ChatColor.GREEN + "Server MOTD, " + ChatColor.YELLOW + system);
            return true;

            // Second Command
        } else if (cmd.getName().equalsIgnoreCase("setmotd")) {

            if (!sender.hasPermission("sysmz.set")) {

                p.sendMessage(ChatColor.RED + "Tu no tienes permitido esto!");
                return true;

            }
            if (args.length == 0) {
                sender.sendMessage(prefix + ChatColor.RED + "Especifica el mensaje");
                // If not writed Return
                return true;
            }

            // Join all arguments into the message
            StringBuilder builder = new StringBuilder();
            // Each argument gets a trailing space, e.g. ["&aHi", "there"] becomes "&aHi there "
            // with one space at the end.
            for (int i = 0; i < args.length; i++) {
                builder.append(args[i] + " ");
            }
            String motd = builder.toString();

            // Set MOTD Setting
            getConfig().set("motd.ingame", motd);
            // Save config
            this.saveConfig();


            // Converted after saving, so config.yml keeps the & form that the join handler expects
            // to convert itself.
            motd = motd.replaceAll("&", "§");
            sender.sendMessage(prefix + ChatColor.GRAY + "MOTD seteado a, " + ChatColor.YELLOW + motd);

            // Null subtitle shows only the main title line.
            p.sendTitle(ChatColor.GREEN + "En-Juego MOTD Seteado", null);
            return true;

            // Adanced command & info
        } else if (cmd.getName().equalsIgnoreCase("sysmz")) {

            //Iniciador
            if (!sender.hasPermission("sysmz.main")) {

                sender.sendMessage(ChatColor.RED + "Tu no tienes permitido esto");
                return true;
            }
            if (args.length == 0) {
                p.sendMessage(prefix + ChatColor.RED + "Usa /sysmz help");
                return true;
            }


            // equals is case-sensitive, so "Reload" falls through to the usage message at the end
            // of this branch.
            if (args[0].equals("reload")) {

                // Reloading needs sysmz.reload in addition to the sysmz.main checked above.
                if (!sender.hasPermission("sysmz.reload")) {

                    sender.sendMessage(ChatColor.RED + "You are not permitted to do this");
                    return true;
                }

                // Reload Config Code
                p.sendMessage(prefix + ChatColor.GREEN + "Configuracion actualizada");

                // Reading from disk first means the following saveConfig writes back the file's
                // current contents plus any copied defaults, not stale in-memory values.
                reloadConfig();
                saveConfig();
                // Refreshes the config field from cfile; the handlers read through getConfig
                // instead.
                config = YamlConfiguration.loadConfiguration(cfile);
                return true;
            }

            // Help Command
            if (args[0].equals("help")) {

                if (!sender.hasPermission("sysmz.help")) {
                    sender.sendMessage(ChatColor.RED + "Tu no tienes permitido esto!");
                    return true;
                }
                p.sendMessage(prefix + ChatColor.GRAY + "------- " + ChatColor.GREEN + "SysMotdZ" + ChatColor.GRAY +
                        " -------");
                p.sendMessage(ChatColor.GREEN + "/setmotd" + ChatColor.GRAY + " - " + ChatColor.GOLD + "Setear En-Juego MOTD");
                p.sendMessage(ChatColor.GREEN + "/setsmotd" + ChatColor.GRAY + " - " + ChatColor.GOLD + "Setear en Server MOTD");
                p.sendMessage(ChatColor.GREEN + "/sysmotdz" + ChatColor.GRAY + " - " + ChatColor.GOLD + "Lista de Motd");
                p.sendMessage(ChatColor.GREEN + "/sysmz reload" + ChatColor.GRAY + " - " + ChatColor.GOLD + "Recarga la config.yml");
                p.sendMessage(ChatColor.GREEN + "/sysmz help" + ChatColor.GRAY + " - " + ChatColor.GOLD + "Comandos de SysMotdZ");
                return true;
            }

            // Reached for any first argument other than reload or help.
            p.sendMessage(prefix + ChatColor.RED + "Usa, /sysmz help");
            return true;

            // Server list MOTD command
        } else if (cmd.getName().equalsIgnoreCase("setsmotd")) {

            if (!sender.hasPermission("sysmz.set")) {

                sender.sendMessage(ChatColor.RED + "Tu no tienes permitido esto!");
                return true;

            }
            if (args.length == 0) {

                sender.sendMessage(prefix + ChatColor.RED + "Especifica el mensaje!");
                return true;

            }

            // Join all arguments into the message
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < args.length; i++) {
                builder.append(args[i] + " ");
            }
            String motd = builder.toString();

            // Set MOTD Setting
            getConfig().set("motd.server", motd);

            // Save config
            this.saveConfig();

            // Reads back the value just set, still carrying its trailing space.
            String system = this.getConfig().getString("motd.server");
            system = system.replaceAll("&", "§");
            sender.sendMessage(prefix + ChatColor.GRAY + "MOTD seteado a, " + system);

            p.sendTitle(ChatColor.GREEN + "Server MOTD seteado", null);
            return true;

        }
        // Returning true for unmatched names stops Bukkit from printing the command's usage text.
        return true;
    }
}
