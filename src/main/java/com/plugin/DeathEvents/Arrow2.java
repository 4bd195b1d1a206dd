/*
 * Replaces "was shot by" death messages with the DeathMessages.Arrow2 template. The template gets
 * the victim's name and the killing player's name, then ampersands become section signs.
 */
package com.plugin.DeathEvents;

import com.plugin.main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class Arrow2 implements Listener {

    private main plugin;

    public Arrow2(main plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onDeath(PlayerDeathEvent e) {

        Player p = e.getEntity().getPlayer();
        // getKiller is null when no player is credited with the kill, so the killer token is
        // replaced by an empty string rather than a name.
        Player killer = e.getEntity().getKiller();

        // The arrow phrase is excluded so this listener and Arrow never both act on the same
        // original message.
        if(e.getDeathMessage().contains("was shot by") && !e.getDeathMessage().contains("was shot by arrow"))
        {
            e.setDeathMessage
                    (placeholder
                            (plugin.getConfig().getString("DeathMessages.Arrow2").
                                    replace(plugin.getConfig().getString("Placeholders.PlayerName"), p.getName()).
                                    replace(plugin.getConfig().getString("Placeholders.KillerName"), (killer == null ? "" : killer.getName()))));
        }
    }
    public String placeholder(String placeholder)
    {
        placeholder = placeholder.replace('&', '§');
        return placeholder;
    }
}
