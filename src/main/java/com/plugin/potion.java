/*
 * Merges the sender's potions into combined stacks. Each potion slot is emptied and counted by its
 * kind, then one stack per kind is added back with the summed amount. Finally the sender gets the
 * configured PotionStacker message, passed through the same placeholder and colour step as main
 * uses.
 */
package com.plugin;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class potion implements CommandExecutor, Listener {
    private main plugin;

    public potion(main plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("Only command for player!");
            return false;
        }
        ItemStack item;
        // Keys are single-item clones, so potions that differ only in amount compare equal and
        // share one total.
        HashMap<ItemStack, Integer> map = new HashMap<>();
        PlayerInventory inv = ((Player)sender).getInventory();
        // Walks every slot index that getContents reports, reading each slot by index so it can be
        // cleared in place.
        for (int i = 0; i < inv.getContents().length; i++) {
            if ((item = inv.getItem(i)) != null) {
                if (item.getType() == Material.POTION) {
                    ItemStack s = item.clone();
                    s.setAmount(1);
                    // For example, slots holding 2 and 3 of the same potion give one key mapped to
                    // 5.
                    if (map.containsKey(s)) {
                        map.put(s, map.get(s) + item.getAmount());
                    } else {
                        map.put(s, item.getAmount());
                    }
                    // Clearing the slot before re-adding stops the original potions from being
                    // counted twice when the merged stacks go back in.
                    inv.setItem(i, new ItemStack(Material.AIR));
                }
            }
        }
        // Merged stacks are added through addItem, which fills free or matching slots, so potions
        // may end up in slots other than their original ones.
        for (ItemStack s : map.keySet()) {
            ItemStack stack = s.clone();
            stack.setAmount(map.get(s));
            inv.addItem(stack);
        }
        sender.sendMessage(placeholders(plugin.getConfig().getString("PotionStacker.Message")));
        // Returns true even when the inventory held no potions; the message is still sent.
        return true;
    }
    public String placeholders(String pch)
    {
        pch = pch.replace(plugin.getConfig().getString("Placeholders.SaverodName"), plugin.getConfig().getString("SaveRod.Name"));
        pch = pch.replace('&', '§');
        return pch;
    }
}
