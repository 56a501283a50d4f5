package org.bukkit.inventory;

/** Stand-in for the Bukkit API's Inventory. */
public class Inventory {

    private final ItemStack[] items;
    /**
     * Bukkit keeps titles on views, not inventories.
     */
    final String title;

    public Inventory(int size, String title) {
        items = new ItemStack[size];
        this.title = title;
    }

    public int getSize() {
        return items.length;
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item;
    }
}
