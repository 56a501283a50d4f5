package org.bukkit;

import org.bukkit.inventory.Inventory;

/** Stand-in for the Bukkit API's Bukkit. */
public final class Bukkit {

    public static Inventory createInventory(Object owner, int size, String title) {
        return new Inventory(size, title);
    }
}
