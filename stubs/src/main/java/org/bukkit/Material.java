// Stand-in for the Bukkit API's Material, not Bukkit's own: the items that the plugin and its config name, and a few to play with.
package org.bukkit;

public enum Material {
    AIR, BLAZE_ROD, POTION, GOLDEN_APPLE, DIAMOND_SWORD, COOKED_BEEF;

    public static Material getMaterial(String name) {
        try {
            return valueOf(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
