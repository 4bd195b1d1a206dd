// Stand-in for the Bukkit API's JavaPlugin, not Bukkit's own: config in plugins/NAME/config.yml, commands and logger.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;

/**
 * Any code may construct this stub, whereas Bukkit's JavaPlugin throws unless its plugin class
 * loader creates it.
 */
public abstract class JavaPlugin implements CommandExecutor {
    private Server server;
    private String name;
    private FileConfiguration config;
    private final Logger logger = Logger.getAnonymousLogger();

    // Called by the stand-in server before onEnable.
    public void init(Server server, String name) {
        this.server = server;
        this.name = name;
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            public void publish(LogRecord record) {
                server.print("[" + name + "] " + record.getMessage());
            }

            public void flush() {
            }

            public void close() {
            }
        });
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }

    public Server getServer() {
        return server;
    }

    public Logger getLogger() {
        return logger;
    }

    public PluginCommand getCommand(String name) {
        return server.getPluginCommand(name);
    }

    private File configFile() {
        return new File(server.getFolder(), "plugins/" + name + "/config.yml");
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    /**
     * A key missing from the file reads as null here, whereas Bukkit's reloadConfig places the
     * jar's config.yml behind the file as defaults.
     */
    public void reloadConfig() {
        try (InputStream in = configFile().exists() ? new FileInputStream(configFile()) : getClass().getResourceAsStream("/config.yml")) {
            config = new FileConfiguration(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void saveDefaultConfig() {
        if (!configFile().exists()) {
            try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
                configFile().getParentFile().mkdirs();
                Files.copy(in, configFile().toPath());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
