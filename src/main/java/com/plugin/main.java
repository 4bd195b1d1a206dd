/*
 * Plugin entry point. On enable it registers the death-message listeners and the other listeners,
 * binds the potion, stat and pvpsystems commands to their executors, and writes the default config
 * if none exists. Commands without their own executor fall back to onCommand here, which gives
 * players a named blaze rod: to themselves with no arguments and the rod command, or to a named
 * online player with one argument. The config is shared through getConfig by every listener and
 * executor, which all hold this instance.
 */
package com.plugin;

import com.plugin.DeathEvents.Arrow;
import com.plugin.DeathEvents.Arrow2;
import com.plugin.DeathEvents.Cactus;
import com.plugin.DeathEvents.Drowning;
import com.plugin.DeathEvents.Fall;
import com.plugin.DeathEvents.Fire;
import com.plugin.DeathEvents.Fire2;
import com.plugin.DeathEvents.Lava;
import com.plugin.DeathEvents.Suffocated;
import com.plugin.DeathEvents.mobs;
import com.plugin.DeathEvents.voidd;
import com.plugin.DeathEvents.WasSlainBy;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin implements Listener {

    @Override
    public void onEnable() {
        // The plugin registers itself as a listener too, though no handler methods are shown in
        // this class.
        Bukkit.getPluginManager().registerEvents(this, this);
        getServer().getPluginManager().registerEvents(new saverod(this), this);
        getServer().getPluginManager().registerEvents(new Metrics(this), this);
        getServer().getPluginManager().registerEvents(new Arrow(this), this);
        getServer().getPluginManager().registerEvents(new Arrow2(this), this);
        getServer().getPluginManager().registerEvents(new Cactus(this), this);
        getServer().getPluginManager().registerEvents(new Drowning(this), this);
        getServer().getPluginManager().registerEvents(new Fall(this), this);
        getServer().getPluginManager().registerEvents(new Fire(this), this);
        getServer().getPluginManager().registerEvents(new Fire2(this), this);
        getServer().getPluginManager().registerEvents(new Lava(this), this);
        getServer().getPluginManager().registerEvents(new Suffocated(this), this);
        getServer().getPluginManager().registerEvents(new mobs(this), this);
        getServer().getPluginManager().registerEvents(new voidd(this), this);
        getServer().getPluginManager().registerEvents(new WasSlainBy(this), this);
        // getCommand returns null for a command not declared in plugin.yml, and setExecutor on it
        // would then throw during enable.
        getCommand("potion").setExecutor(new potion(this));
        getCommand("stat").setExecutor(new stat(this));
        getCommand("pvpsystems").setExecutor(new commands(this));
        // Listeners and executors read the config only when they run, so writing the default here,
        // after registration, is still in time for the first event.
        saveDefaultConfig();
        getLogger().info("PvpSystems has been enabled!");
        new Metrics(this);
    }

    @Override
    public void onDisable() {
        getLogger().info("PvpSystems has been disabled!");
        // Only writes the default file if it is absent; runtime config changes are not saved here.
        saveDefaultConfig();
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Only players are served; console senders fall straight through to the return.
        if(sender instanceof Player) {
            if (args.length == 0) {
                Player player = (Player) sender;
                // The self-give path applies only to the rod command; other commands routed here
                // with no arguments do nothing.
                if(cmd.getName().equalsIgnoreCase("rod")) {
                    if(player.hasPermission(getConfig().getString("SaveRod.Permission"))) {
                        ItemStack saveRod = new ItemStack(Material.BLAZE_ROD);
                        ItemMeta meta = saveRod.getItemMeta();
                        // translateColor converts only ampersands followed by a valid colour or
                        // format code, unlike placeholders, which replaces every ampersand.
                        meta.setDisplayName(translateColor(getConfig().getString("SaveRod.Name")));
                        List<String> lore = new ArrayList<>();
                        lore.add(translateColor(getConfig().getString("SaveRod.Lore")));
                        meta.setLore(lore);
                        saveRod.setItemMeta(meta);
                        player.getInventory().addItem(saveRod);

                        // placeholders also swaps the SaverodName token for the configured rod
                        // name, so the give message can mention the rod.
                        player.sendMessage(placeholders(getConfig().getString("SaveRod.GiveMessage")));
                    }
                    else
                    {
                        player.sendMessage(placeholders(getConfig().getString("SaveRod.PermissionMessage")));
                    }
                }
            }
            // One argument is read as a target player name; the holder of
            // SaveRod.Others.Permission gives that player a rod.
            if (args.length == 1) {
                if(sender.hasPermission(getConfig().getString("SaveRod.Others.Permission"))) {
                    // getPlayer matches online players only, so an offline or mistyped name gets
                    // the NoPlayer message.
                    if (Bukkit.getServer().getPlayer(args[0]) == null) {
                        sender.sendMessage(placeholders(getConfig().getString("SaveRod.NoPlayer")));
                    } else {
                        // The cast is valid because this whole block runs only when the sender is
                        // a Player.
                        Player player = (Player) sender;
                        Player p = player.getServer().getPlayer(args[0]);
                        ItemStack item = new ItemStack(Material.BLAZE_ROD);
                        ItemMeta meta = item.getItemMeta();
                        // The display name goes through placeholders here, while the self-give
                        // path uses translateColor, so the two rods can differ if the name
                        // contains an ampersand not followed by a code.
                        meta.setDisplayName(placeholders(getConfig().getString("SaveRod.Name")));
                        List<String> lore = new ArrayList<>();
                        lore.add(translateColor(getConfig().getString("SaveRod.Lore")));
                        meta.setLore(lore);
                        item.setItemMeta(meta);
                        p.getInventory().addItem(item);
                        // The recipient is told the giver's name, and the giver is told the
                        // recipient's name, each through the same PlayerName token.
                        p.sendMessage(placeholders(getConfig().getString("SaveRod.Others.PlayerMessage").replace(getConfig().getString("Placeholders.PlayerName"), player.getName())));
                        sender.sendMessage(placeholders(getConfig().getString("SaveRod.Others.OperatorMessage").replace(getConfig().getString("Placeholders.PlayerName"), p.getName())));
                    }
                }
                else
                    {
                    sender.sendMessage(placeholders(getConfig().getString("SaveRod.PermissionMessage")));
                }
            }
        }
        return false;
    }
    /**
     * Replaces the SaverodName token with the raw SaveRod.Name, then converts ampersands. For
     * example, a message "Got %rod%" with the name "&6Rod" becomes "Got §6Rod" if the token is
     * %rod%.
     */
    public String placeholders(String pch)
    {
        pch = pch.replace(getConfig().getString("Placeholders.SaverodName"), getConfig().getString("SaveRod.Name"));
        pch = pch.replace('&', '§');
        return pch;
    }
    /**
     * Uses Bukkit's code-aware translation, so "&x" with an invalid code character keeps its
     * ampersand.
     */
    public String translateColor(String msg) {
        return ChatColor.translateAlternateColorCodes('&', msg);
    }
}
