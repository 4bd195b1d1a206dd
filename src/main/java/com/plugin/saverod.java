/*
 * When a player dies, the first blaze rod whose display name equals the configured SaveRod.Name,
 * after plugin.translateColor, keeps the whole inventory and loses one from its stack.
 */
package com.plugin;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class saverod implements Listener {
    private main plugin;

    public saverod(main plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onDeath(PlayerDeathEvent e) {

        PlayerInventory inv = e.getEntity().getInventory();
        String name = plugin.translateColor(plugin.getConfig().getString("SaveRod.Name"));
        for (int i = 0; i < inv.getContents().length; i++) {
            ItemStack item = inv.getItem(i);
            // The name is compared first because an unnamed rod has a null display name; such a
            // rod fails the match, so a plain blaze rod saves nothing.
            if (item != null && item.getType() == Material.BLAZE_ROD && name.equals(item.getItemMeta().getDisplayName())) {
                e.setKeepInventory(true);//Keeps the whole inventory.
                // Without this, the kept items would also be dropped.
                e.getDrops().clear();
                if (item.getAmount() > 1) {
                    item.setAmount(item.getAmount() - 1);//Uses up one save rod.
                } else {
                    inv.setItem(i, new ItemStack(Material.AIR));
                }
                // Only one rod is spent per death, even if later slots hold more.
                return;
            }
        }
    }
}
