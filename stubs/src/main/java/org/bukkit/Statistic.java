// Stand-in for the Bukkit API's Statistic, not Bukkit's own: the statistics that the plugin reads.
package org.bukkit;

public enum Statistic {
    PLAYER_KILLS, DEATHS
}
