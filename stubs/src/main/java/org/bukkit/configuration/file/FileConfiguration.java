// Stand-in for the Bukkit API's FileConfiguration, not Bukkit's own: a config file's YAML, read by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration extends ConfigurationSection {
    public FileConfiguration(InputStream in) {
        super(new Yaml().<Map<?, ?>>load(in));
    }
}
