/*
 * Runs the pvpsystems command. With no arguments it sends a usage message or a permission message.
 * With one argument it handles help, which sends each configured help line, and reload, which
 * rereads the config from disk. Each permission node and message text comes from the config, and
 * messages have ampersands turned into section signs.
 */
package com.plugin;

import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class commands implements CommandExecutor {
    private main plugin;

    public commands(main plugin) {
        this.plugin = plugin;
    }
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        // With no arguments the sender always receives one message: usage if they hold the
        // configured usage permission, otherwise the permission-denied text.
        if (args.length == 0) {
            if (sender.hasPermission(plugin.getConfig().getString("Command.Usage.Permission"))) {
                sender.sendMessage(plugin.getConfig().getString("Command.Usage.Message").replace('&', '§'));
            }
            else
            {
                sender.sendMessage(plugin.getConfig().getString("Command.Permission.Message").replace('&', '§'));
            }
        }
        // The help and reload tests are case-insensitive, so "HELP" and "Reload" both match.
        if (args.length == 1) {
            if (args[0].equalsIgnoreCase("help")) {
                    if (sender.hasPermission(plugin.getConfig().getString("Command.Help.Permission"))) {
                        // Help.Message is read as a list, and each entry is coloured and sent as
                        // its own chat line; an absent list yields nothing sent.
                        List<String> szoveg2 = plugin.getConfig().getStringList("Help.Message");
                        for (String szoveg : szoveg2)
                            sender.sendMessage(color(szoveg));
                    }else
                        {
                            sender.sendMessage(plugin.getConfig().getString("Command.Permission.Message").replace('&', '§'));
                    }
            }
            if (args[0].equalsIgnoreCase("reload")) {
                if (sender.hasPermission(plugin.getConfig().getString("Command.Reload.Permission"))) {
                    // The reload runs first so that the reply below is read from the freshly
                    // loaded config.
                    plugin.reloadConfig();
                    // saveDefaultConfig writes the bundled default only when no config file
                    // exists, so an edited file is kept.
                    plugin.saveDefaultConfig();
                    sender.sendMessage(plugin.getConfig().getString("Command.Reload.Message").replace('&', '§'));
                }
                else
                    {
                    sender.sendMessage(plugin.getConfig().getString("Command.Permission.Message").replace('&', '§'));
                }
            }
            if (args[0].equalsIgnoreCase("") && !sender.hasPermission("")) {
                sender.sendMessage("");
            }
        }
        return false;
    }
    /**
     * Same ampersand-to-section-sign replacement as the death listeners, applied to each help
     * line.
     */
    public String color(String placeholder) {
        placeholder = placeholder.replace('&', '§');
        return placeholder;
    }
}
