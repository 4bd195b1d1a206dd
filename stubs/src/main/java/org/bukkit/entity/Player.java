// Stand-in for the Bukkit API's Player, not Bukkit's own: an online player of the stand-in server.
package org.bukkit.entity;

import java.util.EnumMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.Statistic;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
    private final String name;
    private final Server server;
    private final PlayerInventory inventory = new PlayerInventory();
    private final Map<Statistic, Integer> statistics = new EnumMap<>(Statistic.class);
    private boolean op;
    private Player killer;

    public Player(String name, Server server) {
        this.name = name;
        this.server = server;
    }

    public String getName() {
        return name;
    }

    public Player getPlayer() {
        return this;
    }

    public Server getServer() {
        return server;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    // An operator has every permission, other players none.
    public boolean hasPermission(String name) {
        return op;
    }

    public void sendMessage(String message) {
        server.print("to " + name + ": " + message);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public int getStatistic(Statistic statistic) {
        return statistics.getOrDefault(statistic, 0);
    }

    public void incrementStatistic(Statistic statistic) {
        statistics.put(statistic, getStatistic(statistic) + 1);
    }

    public Player getKiller() {
        return killer;
    }

    /**
     * Only the server's die line sets this, on every death: the named player, or null for '-' or
     * any unknown name. In Bukkit the game records the killer.
     */
    public void setKiller(Player killer) {
        this.killer = killer;
    }
}
