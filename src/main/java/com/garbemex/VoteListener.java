/*
 * Turns clicks in the vote menu into votes. The menu is recognized by its window title, and each
 * click in it is cancelled. The clicked paper's display name, which the menu builder sets to the
 * option text, is passed to the manager together with the player's UUID. The menu closes after
 * every click on an item, whether or not the vote counted.
 */
package com.garbemex;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class VoteListener implements Listener {

    private final VoteManager manager;

    public VoteListener(VoteManager manager) {
        this.manager = manager;
    }

    @EventHandler
    public void onClick(InventoryClickEvent event) {
        if (!event.getView().getTitle().equals(VoteGUIHolder.TITLE)) return;
        // Cancelling comes before the slot checks, so clicks in the player's own inventory or on
        // empty slots also move nothing while the menu is open.
        event.setCancelled(true);

        // Only clicks in the vote menu itself count, not in the player's own inventory
        if (event.getClickedInventory() != event.getView().getTopInventory()) return;

        ItemStack clicked = event.getCurrentItem();
        if (clicked == null || !clicked.hasItemMeta()) return;

        Player player = (Player) event.getWhoClicked();
        ItemMeta meta = clicked.getItemMeta();
        // The display name is the option key, so the vote lands on exactly the string shown.
        String option = meta.getDisplayName();

        boolean success = manager.vote(player.getUniqueId(), option);
        if (success) {
            player.sendMessage("Your vote for '" + option + "' has been recorded!");
        } else {
            // vote returns false only when this UUID already has a recorded vote.
            player.sendMessage("You have already voted!");
        }

        player.closeInventory();
    }
}
