/*
 * Each test starts a new console server whose start() enables the plugin and prints its enable
 * line, so most tests first call run() with no lines to throw that line away. Outputs are then
 * matched as exact text, including § colour codes and the order in which the plugin and the server
 * print.
 */
package com.plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Plays each job on the stand-in server with the shipped config.yml: Alice is an operator, Bob is not.
class PvpSystemsTest {
    /**
     * This is the stub ItemStack text for one save rod: material, amount and data value, then the
     * meta's name and lore.
     */
    private static final String ROD = "BLAZE_ROD x1 data 0 name §6Save Rod lore [§7Keeps your inventory when you die.]\n";
    /**
     * The death handler sends this to the killer during the event, so it comes before the death
     * message, which the server prints afterwards.
     */
    private static final String REWARD = "to Bob: §aYou got GOLDEN_APPLE for the kill!\n";
    private static final String NO_PERMISSION = "§cYou do not have permission!\n";

    /**
     * Each test gets a fresh folder, so config.yml is written anew and config edits in one test
     * never reach another.
     */
    @TempDir
    File folder;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Server server;

    @BeforeEach
    void start() throws Exception {
        // Autoflush makes every println reach the buffer before run reads it.
        server = new Server(folder, new PrintStream(out, true, StandardCharsets.UTF_8));
        server.start();
        server.dispatch("join Alice");
        server.dispatch("op Alice");
        server.dispatch("join Bob");
    }

    // Types the console lines and returns what the server printed since the last call.
    private String run(String... lines) {
        for (String line : lines) {
            server.dispatch(line);
        }
        String printed = out.toString(StandardCharsets.UTF_8);
        out.reset();
        return printed;
    }

    @Test
    void startWritesConfigAndStops() {
        assertEquals("[PvpSystems] PvpSystems has been enabled!\n", run());
        assertTrue(new File(folder, "plugins/PvpSystems/config.yml").isFile());
        server.stop();
        assertEquals("[PvpSystems] PvpSystems has been disabled!\n", run());
    }

    @Test
    void rodGivesOperatorASaveRod() {
        // Throws away the enable line.
        run();
        // Bob is refused and gets nothing; inv prints only filled slots, so 'inv Bob' adds no
        // line.
        assertEquals("to Alice: §aYou got a §6Save Rod§a!\nto Bob: " + NO_PERMISSION + "Alice slot 0: " + ROD,
                run("Alice /rod", "Bob /rod", "inv Alice", "inv Bob"));
    }

    @Test
    void rodGivesAnOnlinePlayerASaveRod() {
        run();
        // Carl never joined, so no rod goes out, and Bob's inventory holds only the rod Alice gave
        // him.
        assertEquals("to Bob: §aAlice gave you a §6Save Rod§a!\nto Alice: §aYou gave Bob a §6Save Rod§a!\n"
                        + "to Alice: §cThat player is not online!\nto Bob: " + NO_PERMISSION + "Bob slot 0: " + ROD,
                run("Alice /rod Bob", "Alice /rod Carl", "Bob /rod Alice", "inv Bob"));
    }

    @Test
    void saveRodKeepsInventoryAndIsUsedUp() {
        // Alice's two rods share slot 0 as x2 and her sword goes to slot 1; Bob's blaze rod has no
        // name.
        run("Alice /rod", "Alice /rod", "give Alice DIAMOND_SWORD", "give Bob BLAZE_ROD", "give Bob COOKED_BEEF");
        // The '-' names no player, so there is no killer. One rod is spent (x2 becomes x1),
        // nothing is dropped, and the unconfigured message passes through unchanged.
        assertEquals("Alice hit the ground too hard\nAlice slot 0: " + ROD + "Alice slot 1: DIAMOND_SWORD x1 data 0 name null lore null\n",
                run("die Alice - Alice hit the ground too hard", "inv Alice"));
        // Bob's nameless rod does not count: his items drop in slot order and his inventory is
        // emptied, so 'inv Bob' prints nothing.
        assertEquals("Bob hit the ground too hard\ndropped: BLAZE_ROD x1 data 0 name null lore null\n"
                        + "dropped: COOKED_BEEF x1 data 0 name null lore null\n",
                run("die Bob - Bob hit the ground too hard", "inv Bob"));
    }

    @Test
    void potionStacksPotionsOfTheSameDataValueAndMeta() {
        // Slots 0 to 3 get data values 16421, 8193, 16421 and 16421; slot 5 then gets a named
        // 16421 potion.
        run("give Alice POTION 1 16421", "give Alice POTION 1 8193", "give Alice POTION 1 16421", "give Alice POTION 1 16421");
        ItemStack named = new ItemStack(Material.POTION, 1, (short) 16421);
        // getItemMeta returns a copy, so the changed meta only counts once it is set back.
        ItemMeta meta = named.getItemMeta();
        meta.setDisplayName("Heal");
        named.setItemMeta(meta);
        server.getPlayer("Alice").getInventory().setItem(5, named);
        // The three plain 16421 potions merge into x3. The named one has different meta, stays
        // apart and ends in slot 2. The console is refused because it is not a player.
        assertEquals("to Alice: §aYour potions have been stacked!\nAlice slot 0: POTION x3 data 16421 name null lore null\n"
                        + "Alice slot 1: POTION x1 data 8193 name null lore null\n"
                        + "Alice slot 2: POTION x1 data 16421 name Heal lore null\nto CONSOLE: Only command for player!\n",
                run("Alice /potion", "inv Alice", "/potion"));
    }

    @Test
    void statShowsKillsAndDeaths() {
        // Alice kills Bob twice and dies once, which gives Kills 2 and Deaths 1; the reward and
        // death lines are thrown away.
        run("die Bob Alice Bob hit the ground too hard", "die Bob Alice Bob hit the ground too hard", "die Alice - Alice hit the ground too hard");
        assertEquals("to Alice: §6----- Statistics -----\nto Alice: §7Kills: §c2\nto Alice: §7Deaths: §c1\n"
                        + "to Alice: §6----------------------\nto Bob: " + NO_PERMISSION,
                run("Alice /stat", "Bob /stat"));
    }

    @Test
    void pvpsystemsShowsUsageHelpAndReloads() throws Exception {
        run();
        // Bare /pvpsystems and /pvpsystems help together print the usage line and four help lines;
        // the console has every permission, Bob none.
        assertEquals("to CONSOLE: §eUsage: /pvpsystems <help|reload>\nto CONSOLE: §6/rod [player] §7- gives a save rod\n"
                        + "to CONSOLE: §6/potion §7- stacks your potions\nto CONSOLE: §6/stat §7- shows your kills and deaths\n"
                        + "to CONSOLE: §6/pvpsystems help|reload §7- this help, or reloads the config\nto Bob: " + NO_PERMISSION,
                run("/pvpsystems", "/pvpsystems help", "Bob /pvpsystems"));
        Path config = folder.toPath().resolve("plugins/PvpSystems/config.yml");
        Files.writeString(config, Files.readString(config).replace("PvpSystems has been reloaded!", "Reloaded!"));
        // The reload prints the edited text, so it rereads the file before sending its message.
        assertEquals("to CONSOLE: §aReloaded!\n", run("/pvpsystems reload"));
    }

    @Test
    void deathMessagesPerCauseWithAndWithoutKiller() throws Exception {
        // Each pair holds the game's death message and the expected configured one; the last two
        // causes have no configured text and pass through unchanged.
        String[][] causes = {
                {"Alice was shot by arrow", "§cAlice §7took an arrow to the knee"},
                {"Alice was shot by Bob", "§cAlice §7got shot by §cBob"},
                {"Alice was pricked to death", "§cAlice §7hugged a cactus"},
                {"Alice drowned", "§cAlice §7forgot to breathe"},
                {"Alice fell from a high place", "§cAlice §7jumped from too high"},
                {"Alice went up in flames", "§cAlice §7was roasted"},
                {"Alice burned to death", "§cAlice §7turned to ashes"},
                {"Alice tried to swim in lava", "§cAlice §7took a lava bath"},
                {"Alice suffocated in a wall", "§cAlice §7got stuck in a wall"},
                {"Alice was killed by magic", "§cAlice §7was cursed to death"},
                {"Alice fell out of the world", "§cAlice §7dropped into the void"},
                {"Alice was slain by Bob", "§cAlice §7was beaten by §cBob"},
                {"Alice hit the ground too hard", "Alice hit the ground too hard"},
                {"Alice fell off a ladder", "Alice fell off a ladder"}};
        run();
        for (String[] cause : causes) {
            assertEquals(REWARD + cause[1] + "\n", run("die Alice Bob " + cause[0]));
            // Without a killer, the killer's name is blank but its colour code stays, so 'was
            // beaten by §cBob' becomes 'was beaten by §c', and no reward is sent.
            assertEquals(cause[1].replace("Bob", "") + "\n", run("die Alice - " + cause[0]));
        }
        // A configured message that reads like another cause's game message stays.
        Path config = folder.toPath().resolve("plugins/PvpSystems/config.yml");
        Files.writeString(config, Files.readString(config).replace("took an arrow to the knee", "was shot by arrow")
                .replace("was cursed to death", "was killed by magic"));
        run("/pvpsystems reload");
        assertEquals("§cAlice §7was shot by arrow\n§cAlice §7was killed by magic\n",
                run("die Alice - Alice was shot by arrow", "die Alice - Alice was killed by magic"));
    }

    @Test
    void killRewardsGoToAPlayerKiller() {
        run();
        assertEquals(REWARD + "§cAlice §7was beaten by §cBob\nBob slot 0: GOLDEN_APPLE x1 data 0 name null lore null\n",
                run("die Alice Bob Alice was slain by Bob", "inv Bob"));
        // Zombie is not a player, so the killer is null. The §c before the blank name remains,
        // Alice's cleared inventory prints nothing, and Bob's apple stays at x1 because there is
        // no second reward.
        assertEquals("§cAlice §7was beaten by §c\nBob slot 0: GOLDEN_APPLE x1 data 0 name null lore null\n",
                run("die Alice - Alice was slain by Zombie", "inv Alice", "inv Bob"));
    }
}
