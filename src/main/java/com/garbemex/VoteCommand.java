/*
 * Opens the vote menu for a player once at least one option exists, and refuses any sender that is
 * not a player. The menu is rebuilt from the shared manager on each call, so its lore shows the
 * tallies at the moment of opening.
 */
package com.garbemex;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class VoteCommand implements CommandExecutor {

    private final VoteManager manager;

    public VoteCommand(VoteManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player player) {
            // This check comes first so that an empty menu is never opened.
            if (manager.getOptions().isEmpty()) {
                player.sendMessage("There are no voting options yet. Ask an admin to add some!");
                return true;
            }
            player.openInventory(VoteGUIHolder.buildVoteMenu(manager));
            return true;
        } else {
            sender.sendMessage("This command is for players only!");
            return true;
        }
    }
}
