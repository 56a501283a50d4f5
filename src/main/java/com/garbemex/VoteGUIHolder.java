package com.garbemex;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class VoteGUIHolder {

    /**
     * The listener recognises the menu by this title, so changing it changes which inventories the
     * listener handles.
     */
    public static final String TITLE = "Server Vote";

    public static Inventory buildVoteMenu(VoteManager manager) {
        List<String> options = manager.getOptions();

        // Always one row more than the full rows needed, up to the 54-slot maximum: 5 options give
        // 9 slots, 9 options give 18, 54 give 54.
        int size = Math.min(((options.size() / 9) + 1) * 9, 54); // dynamic row size
        if (size == 0) size = 9; // minimum single row

        Inventory inv = Bukkit.createInventory(null, size, TITLE);

        for (int i = 0; i < options.size(); i++) {
            String option = options.get(i);
            ItemStack item = new ItemStack(Material.PAPER);
            ItemMeta meta = item.getItemMeta();
            meta.setDisplayName(option);
            meta.setLore(List.of("Current votes: " + manager.getVotes(option), "Click to vote"));
            item.setItemMeta(meta);
            // Slots follow option order. The display name set above is the key the listener votes
            // with.
            inv.setItem(i, item);
        }

        return inv;
    }
}
