/*
 * Rewrites "suffocated in a wall" death messages with the DeathMessages.Suffocated_in_a_wall
 * template. The dead player's name is inserted and ampersands are converted to section signs.
 */
package com.plugin.DeathEvents;

import com.plugin.main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class Suffocated implements Listener {

    private main plugin;

    public Suffocated (main plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onDeath(PlayerDeathEvent e) {

        Player p = e.getEntity().getPlayer();


        // Only the player-name token is replaced here, so the configured killer token is not
        // filled for this death type.
        if(e.getDeathMessage().contains("suffocated in a wall"))
        {
            e.setDeathMessage
                    (placeholder
                            (plugin.getConfig().getString("DeathMessages.Suffocated_in_a_wall").
                                    replace(plugin.getConfig().getString("Placeholders.PlayerName"), p.getName())));
        }

    }

    public String placeholder(String placeholder)
    {
        placeholder = placeholder.replace('&', '§');
        return placeholder;
    }

}
