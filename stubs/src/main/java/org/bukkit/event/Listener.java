// Stand-in for the Bukkit API's Listener, not Bukkit's own.
package org.bukkit.event;

public interface Listener {
}
