package org.bukkit.inventory;

/** Stand-in for the Bukkit API's InventoryView. */
public class InventoryView {

    private final Inventory top;
    private final Inventory bottom;

    public InventoryView(Inventory top, Inventory bottom) {
        this.top = top;
        this.bottom = bottom;
    }

    /**
     * Here this is the top inventory's title, while Bukkit views hold their own.
     */
    public String getTitle() {
        return top.title;
    }

    public Inventory getTopInventory() {
        return top;
    }

    public Inventory getBottomInventory() {
        return bottom;
    }
}
