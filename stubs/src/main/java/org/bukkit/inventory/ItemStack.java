// Stand-in for the Bukkit API's ItemStack, not Bukkit's own: material, amount, data value and meta.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private int amount;
    /**
     * There is no setter: unlike Bukkit's ItemStack, this stub's data value cannot change after
     * construction.
     */
    private final short durability;
    private ItemMeta meta = new ItemMeta();

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this(type, amount, (short) 0);
    }

    public ItemStack(Material type, int amount, short damage) {
        this.type = type;
        this.amount = amount;
        this.durability = damage;
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public short getDurability() {
        return durability;
    }

    public ItemMeta getItemMeta() {
        return meta.copy();
    }

    public void setItemMeta(ItemMeta meta) {
        this.meta = meta.copy();
    }

    // Same material, data value and meta: such stacks merge.
    public boolean isSimilar(ItemStack other) {
        return other.type == type && other.durability == durability && other.meta.toString().equals(meta.toString());
    }

    @Override
    public ItemStack clone() {
        ItemStack copy = new ItemStack(type, amount, durability);
        copy.setItemMeta(meta);
        return copy;
    }

    // Similar and of the same amount.
    @Override
    public boolean equals(Object other) {
        return other instanceof ItemStack && ((ItemStack) other).amount == amount && isSimilar((ItemStack) other);
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        // The tests compare this text word for word; Bukkit's ItemStack prints a different format.
        return type + " x" + amount + " data " + durability + " " + meta;
    }
}
