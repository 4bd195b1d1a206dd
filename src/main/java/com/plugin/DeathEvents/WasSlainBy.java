/*
 * Handles "slain by" deaths in two steps. First it replaces the death message with the
 * Was_slain_by template, filling victim and killer names. Then, if a player is credited with the
 * kill, it hands that player every item listed under the Item config section and sends one reward
 * message per item.
 */
package com.plugin.DeathEvents;

import com.plugin.main;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;

public class WasSlainBy implements Listener {
    private main plugin;

    public WasSlainBy (main plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onDeath(PlayerDeathEvent e) {

        Player p = e.getEntity().getPlayer();
        Player killer = e.getEntity().getKiller();
        // The second test alone covers the first, so any message containing "slain by" is
        // rewritten.
        if(e.getDeathMessage().contains("was slain by") || e.getDeathMessage().contains("slain by"))
                {
                e.setDeathMessage
                        (placeholder
                                (plugin.getConfig().getString("DeathMessages.Was_slain_by").
                                        replace(plugin.getConfig().getString("Placeholders.PlayerName"), p.getName()).
                                        replace(plugin.getConfig().getString("Placeholders.KillerName"), (killer == null ? "" : killer.getName()))));
                }

        // Rewards only go to a player killer
        if (killer == null) {
            // The message rewrite above still happens before this early exit, so a death with no
            // crediting player gets the new text but no rewards.
            return;
        }
        // getKeys(false) gives only the direct children of Item, each a material name; for
        // example, an entry DIAMOND with Amount 2 gives the killer two diamonds and one message
        // with ItemName replaced by DIAMOND.
        for (String s : plugin.getConfig().getConfigurationSection("Item").getKeys(false)) {
            Material mat = Material.getMaterial(s);//Saves the material to the variable.
            // getInt returns 0 when the Amount entry is absent.
            int amount = plugin.getConfig().getInt("Item." + s + ".Amount");
            killer.getInventory().addItem(new ItemStack(mat, amount));//Gives the items to the killer.
            killer.sendMessage(placeholder(plugin.getConfig().getString("Reward.Message").replace(plugin.getConfig().getString("Placeholders.ItemName"), s)));
        }//Sends the killer a message with the item name.
    }

    public String placeholder(String placeholder)
    {
        placeholder = placeholder.replace('&', '§');
        return placeholder;
    }
}
