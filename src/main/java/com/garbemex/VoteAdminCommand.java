/*
 * Handles the admin command that edits the poll's options, shows tallies and clears votes, all
 * through the shared VoteManager. A permission check comes first. The first argument then picks a
 * subcommand, and the remaining arguments are joined with spaces into one name, so options can be
 * several words long. The manager writes option edits to the plugin config. Results and reset act
 * on the in-memory tallies.
 */
package com.garbemex;

import java.util.Arrays;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class VoteAdminCommand implements CommandExecutor {

    private final VoteManager manager;

    public VoteAdminCommand(VoteManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // The permission is checked before anything else, so a sender without it never sees the
        // usage text.
        if (!sender.hasPermission("votepoll.admin")) {
            sender.sendMessage("You don't have permission to use this command!");
            return true;
        }

        if (args.length == 0) {
            sender.sendMessage("Usage:");
            sender.sendMessage("/voteadmin add <name> - Add one option");
            sender.sendMessage("/voteadmin addmulti <opt1,opt2,opt3> - Add multiple options");
            sender.sendMessage("/voteadmin remove <name> - Remove an option");
            sender.sendMessage("/voteadmin results - Show results");
            sender.sendMessage("/voteadmin reset - Reset all votes");
            return true;
        }

        // Subcommand matching ignores case, so "ADD" and "add" both reach the add branch.
        switch (args[0].toLowerCase()) {
            case "add":
                if (args.length < 2) {
                    sender.sendMessage("Please specify an option name!");
                    return true;
                }
                // The words after the subcommand are rejoined, so "/voteadmin add Big Pool" yields
                // the single option "Big Pool".
                String name = String.join(" ", Arrays.copyOfRange(args, 1, args.length));
                manager.addOption(name);
                sender.sendMessage("Added option: " + name);
                break;

            case "addmulti":
                if (args.length < 2) {
                    sender.sendMessage("Example: /voteadmin addmulti Pool,Playground,Park");
                    return true;
                }
                // Join all after "addmulti" and split by comma
                String fullText = String.join(" ", Arrays.copyOfRange(args, 1, args.length));
                // The split happens after the join, so spaces around commas survive here: "Pool,
                // Park" gives "Pool" and " Park", and the manager trims each piece.
                String[] optionsArray = fullText.split(",");
                List<String> added = manager.addMultipleOptions(optionsArray);

                // An empty list covers input that was only duplicates or blank pieces, such as
                // ",,".
                if (added.isEmpty()) {
                    sender.sendMessage("No new options were added (maybe duplicates).");
                } else {
                    sender.sendMessage("Added " + added.size() + " options:");
                    for (String opt : added) {
                        sender.sendMessage("- " + opt);
                    }
                }
                break;

            case "remove":
                if (args.length < 2) {
                    sender.sendMessage("Please specify the option name to remove!");
                    return true;
                }
                String removeName = String.join(" ", Arrays.copyOfRange(args, 1, args.length));
                // The name must match exactly, including case and spaces, because the manager
                // looks it up as a map key.
                boolean removed = manager.removeOption(removeName);
                sender.sendMessage(removed ? "Removed: " + removeName : "Option not found!");
                break;

            case "results":
                sender.sendMessage("== Vote Results ==");
                // Options arrive in the manager's insertion order, and each count is read
                // separately.
                for (String option : manager.getOptions()) {
                    sender.sendMessage(option + ": " + manager.getVotes(option) + " votes");
                }
                break;

            case "reset":
                // Reset zeroes every count and forgets who voted, but keeps all options.
                manager.resetVotes();
                sender.sendMessage("All votes have been reset.");
                break;

            default:
                sender.sendMessage("Unknown subcommand. Type /voteadmin for help.");
        }

        // Returning true on every path tells the server the command was handled, so it never
        // prints its own usage line.
        return true;
    }
}
