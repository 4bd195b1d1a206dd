// Stand-in for bStats' Metrics class, whose service can't be reached from here: it collects and sends nothing.
package com.plugin;

import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Metrics implements Listener {
    public Metrics(JavaPlugin plugin) {
    }
}
