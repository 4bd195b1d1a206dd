/*
 * Shows a player their own kill and death counts. With no arguments and the configured permission,
 * it reads the PLAYER_KILLS and DEATHS statistics, substitutes them into four configured page
 * lines, and sends each line. Players without the permission get the SaveRod.PermissionMessage
 * text, and senders that are not players receive nothing.
 */
package com.plugin;

import org.bukkit.Statistic;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class stat implements CommandExecutor {
    private main plugin;

    public stat(main plugin) {
        this.plugin = plugin;
    }
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player) {
            Player p = (Player) sender;
        // Only the no-argument form does anything; any arguments make the command a silent no-op.
        if (args.length == 0) {
            if(p.hasPermission(plugin.getConfig().getString("Statistic.Command.Permission"))) {
                // Both counts are turned into strings once and reused for all four pages.
                final String kills = Integer.toString(p.getStatistic(Statistic.PLAYER_KILLS));
                final String deaths = Integer.toString(p.getStatistic(Statistic.DEATHS));

                // The KillsCounter and DeathsCounter tokens come from config, so a page line
                // "K:%k% D:%d%" with 7 kills and 2 deaths would read "K:7 D:2" if those are the
                // tokens.
                p.sendMessage(placeholders(plugin.getConfig().getString("Stat.Pages.page1").replace(plugin.getConfig().getString("Placeholders.KillsCounter"), kills).replace(plugin.getConfig().getString("Placeholders.DeathsCounter"), deaths)));
                // Here colour conversion runs before the counter substitution, which gives the
                // same result since the numbers contain no ampersands.
                p.sendMessage(placeholders(plugin.getConfig().getString("Stat.Pages.page2")).replace(plugin.getConfig().getString("Placeholders.KillsCounter"), kills).replace(plugin.getConfig().getString("Placeholders.DeathsCounter"), deaths));
                p.sendMessage(placeholders(plugin.getConfig().getString("Stat.Pages.page3")).replace(plugin.getConfig().getString("Placeholders.KillsCounter"), kills).replace(plugin.getConfig().getString("Placeholders.DeathsCounter"), deaths));
                p.sendMessage(placeholders(plugin.getConfig().getString("Stat.Pages.page4").replace(plugin.getConfig().getString("Placeholders.KillsCounter"), kills).replace(plugin.getConfig().getString("Placeholders.DeathsCounter"), deaths)));
            }
            else
                {
                    // The denial text is shared with the save rod command through the
                    // SaveRod.PermissionMessage key.
                    sender.sendMessage(placeholders(plugin.getConfig().getString("SaveRod.PermissionMessage")));
                }
            }
        }
        return false;
    }
    /**
     * Unlike the placeholders methods in main and potion, this one only converts ampersands and
     * does not replace the rod-name token.
     */
    private String placeholders(String page) {

        page = page.replace('&', '§');
        return page;
    }
}
