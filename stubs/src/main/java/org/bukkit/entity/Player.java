package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/** Stand-in for the Bukkit API's Player: a named player with its own inventory and an open view. */
public class Player extends CommandSender {

    private final String name;
    private final Inventory inventory = new Inventory(36, "Inventory");
    private InventoryView openView;

    public Player(String name) {
        super(false);
        this.name = name;
    }

    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(name.getBytes());
    }

    public InventoryView getOpenInventory() {
        return openView;
    }

    public InventoryView openInventory(Inventory top) {
        openView = new InventoryView(top, inventory);
        print("opened '" + openView.getTitle() + "', " + top.getSize() + " slots");
        for (int slot = 0; slot < top.getSize(); slot++) {
            ItemStack item = top.getItem(slot);
            if (item != null) print("  " + slot + ": " + item.getItemMeta().getDisplayName() + " " + item.getItemMeta().getLore());
        }
        return openView;
    }

    public void closeInventory() {
        if (openView != null) print("closed '" + openView.getTitle() + "'");
        // From here on, and before any openInventory, getOpenInventory gives null; in Bukkit it
        // gives the player's own inventory view.
        openView = null;
    }

    @Override
    protected void print(String line) {
        super.print("[" + name + "] " + line);
    }
}
