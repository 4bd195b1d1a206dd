// Stand-in for the Bukkit API's Server, not Bukkit's own, and the small console server that loads the plugin in
// place of a Minecraft server: players, their inventories and deaths are typed as console lines (see README.md).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Bukkit's Server is not a CommandSender, and console commands come through getConsoleSender();
 * this stub is itself the console sender, named CONSOLE.
 */
public class Server implements CommandSender {
    private final File folder;
    private final PrintStream out;
    private final PluginManager pluginManager = new PluginManager(this);
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, Player> players = new HashMap<>();
    private JavaPlugin plugin;

    public Server(File folder, PrintStream out) {
        this.folder = folder;
        this.out = out;
        // Each new server replaces the static one, whereas Bukkit's setServer refuses to replace a
        // server once one is set.
        Bukkit.server = this;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File(args.length > 0 ? args[0] : "."), new PrintStream(System.out, true, StandardCharsets.UTF_8));
        server.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            server.dispatch(line);
        }
        server.stop();
    }

    // Loads the plugin that plugin.yml names, registers its commands and enables it.
    public void start() throws ReflectiveOperationException {
        FileConfiguration description = new FileConfiguration(getClass().getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName(description.getString("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, description.getString("name"));
        for (String name : description.getConfigurationSection("commands").getKeys(false)) {
            commands.put(name, new PluginCommand(name, plugin));
        }
        plugin.onEnable();
    }

    public void stop() {
        plugin.onDisable();
    }

    public void dispatch(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            switch (words[0]) {
                case "join" -> players.put(words[1], new Player(words[1], this));
                case "op" -> getPlayer(words[1]).setOp(true);
                case "give" -> {
                    PlayerInventory inventory = getPlayer(words[1]).getInventory();
                    inventory.setItem(inventory.firstEmpty(), new ItemStack(Material.valueOf(words[2]),
                            words.length > 3 ? Integer.parseInt(words[3]) : 1, words.length > 4 ? Short.parseShort(words[4]) : 0));
                }
                case "inv" -> {
                    ItemStack[] contents = getPlayer(words[1]).getInventory().getContents();
                    for (int i = 0; i < contents.length; i++) {
                        if (contents[i] != null) {
                            print(words[1] + " slot " + i + ": " + contents[i]);
                        }
                    }
                }
                case "die" -> die(getPlayer(words[1]), getPlayer(words[2]), String.join(" ", Arrays.copyOfRange(words, 3, words.length)));
                default -> {
                    if (words[0].startsWith("/")) {
                        command(this, words, 0);
                    } else if (words.length > 1 && words[1].startsWith("/") && players.containsKey(words[0])) {
                        command(getPlayer(words[0]), words, 1);
                    } else {
                        print("Unknown console line: " + line);
                    }
                }
            }
        } catch (RuntimeException e) {
            print("Could not run '" + line + "': " + e);
        }
    }

    private void command(CommandSender sender, String[] words, int at) {
        PluginCommand command = commands.get(words[at].substring(1).toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command: " + words[at]);
        } else {
            // Neither this call nor the stub's execute checks a permission or sends usage text on
            // a false result; Bukkit's PluginCommand.execute does both.
            command.execute(sender, words[at].substring(1), Arrays.copyOfRange(words, at + 1, words.length));
        }
    }

    // Fires PlayerDeathEvent, then prints the death message and the drops that the handlers leave.
    private void die(Player player, Player killer, String message) {
        player.setKiller(killer);
        List<ItemStack> drops = new ArrayList<>();
        for (ItemStack item : player.getInventory().getContents()) {
            if (item != null) {
                drops.add(item);
            }
        }
        PlayerDeathEvent event = new PlayerDeathEvent(player, drops, message);
        pluginManager.callEvent(event);
        print(event.getDeathMessage());
        if (!event.getKeepInventory()) {
            player.getInventory().clear();
        }
        for (ItemStack item : event.getDrops()) {
            print("dropped: " + item);
        }
        player.incrementStatistic(Statistic.DEATHS);
        if (killer != null) {
            killer.incrementStatistic(Statistic.PLAYER_KILLS);
        }
    }

    public void print(String line) {
        out.println(line);
    }

    public File getFolder() {
        return folder;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    /**
     * Names match exactly, case included, and anyone who never joined gives null; Bukkit's player
     * lookups ignore case.
     */
    public Player getPlayer(String name) {
        return players.get(name);
    }

    // The console: it has every permission.
    public String getName() {
        return "CONSOLE";
    }

    public boolean hasPermission(String name) {
        return true;
    }

    public void sendMessage(String message) {
        print("to CONSOLE: " + message);
    }
}
