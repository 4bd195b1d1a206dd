// Stand-in for the Bukkit API's PlayerInventory, not Bukkit's own: 36 slots, stacks of up to 64.
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.Material;

public class PlayerInventory {
    private final ItemStack[] slots = new ItemStack[36];

    public ItemStack[] getContents() {
        return slots.clone();
    }

    public ItemStack getItem(int index) {
        return slots[index];
    }

    public void setItem(int index, ItemStack item) {
        slots[index] = item == null || item.getType() == Material.AIR ? null : item;
    }

    public int firstEmpty() {
        return Arrays.asList(slots).indexOf(null);
    }

    // Merges into similar stacks up to 64, then fills empty slots; what does not fit is lost.
    public void addItem(ItemStack... items) {
        for (ItemStack item : items) {
            int left = item.getAmount();
            for (ItemStack slot : slots) {
                if (slot != null && slot.isSimilar(item)) {
                    // Every material stacks to 64 here; Bukkit uses each material's own maximum
                    // stack size.
                    int moved = Math.max(0, Math.min(left, 64 - slot.getAmount()));
                    slot.setAmount(slot.getAmount() + moved);
                    left -= moved;
                }
            }
            for (int i = 0; i < slots.length && left > 0; i++) {
                if (slots[i] == null) {
                    slots[i] = item.clone();
                    slots[i].setAmount(Math.min(left, 64));
                    left -= slots[i].getAmount();
                }
            }
        }
    }

    public void clear() {
        Arrays.fill(slots, null);
    }
}
