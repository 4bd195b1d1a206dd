/*
 * Swaps cactus death messages, found by the phrase "was pricked to death", for the
 * DeathMessages.Cactus template. The player and killer tokens are filled and ampersands become
 * section signs.
 */
package com.plugin.DeathEvents;

import com.plugin.main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class Cactus implements Listener {
    private main plugin;
    public Cactus(main plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onDeath(PlayerDeathEvent e) {

        Player p = e.getEntity().getPlayer();
        // Without a crediting player this is null, and the ternary below then inserts an empty
        // string, so a template like "%p by %k" would end in "by ".
        Player killer = e.getEntity().getKiller();

        if(e.getDeathMessage().contains("was pricked to death")) {
            e.setDeathMessage
                    (placeholder
                            (plugin.getConfig().getString("DeathMessages.Cactus").
                                    replace(plugin.getConfig().getString("Placeholders.PlayerName"), p.getName()).
                                    replace(plugin.getConfig().getString("Placeholders.KillerName"), (killer == null ? "" : killer.getName()))));
        }
    }
    public String placeholder(String placeholder)
    {
        // Colour codes are converted after the names are inserted, so an ampersand inside a player
        // name is converted too.
        placeholder = placeholder.replace('&', '§');
        return placeholder;
    }
}
