package org.bukkit.inventory.meta;

import java.util.List;

/** Stand-in for the Bukkit API's ItemMeta. */
public class ItemMeta {

    private String displayName;
    private List<String> lore;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public List<String> getLore() {
        return lore;
    }

    public void setLore(List<String> lore) {
        // A null list throws NullPointerException here, while Bukkit's setLore(null) removes the
        // lore.
        this.lore = List.copyOf(lore);
    }

    public ItemMeta copy() {
        ItemMeta copy = new ItemMeta();
        copy.displayName = displayName;
        copy.lore = lore;
        return copy;
    }
}
