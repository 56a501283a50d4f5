/*
 * Runs the VotePoll plug-in end to end on the stub Server. Each test gets a fresh temporary
 * plugins folder and loads the plug-in from the test class path. It then sends lines as the
 * console would type them, or as a player when a line is prefixed with "@Name". Replies are read
 * from the messages each CommandSender records, the menu from the view Alice has open, and saved
 * state from VotePoll/config.yml. Alice is not an operator, so admin commands go through the
 * console.
 */
package com.garbemex;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class VotePollTest {

    /**
     * JUnit makes a new directory for each test, so every test starts with no config.yml and no
     * options.
     */
    @TempDir
    File folder;
    Server server;
    CommandSender console;
    Player alice;

    @BeforeEach
    void start() throws Exception {
        server = new Server(folder);
        // The test class loader supplies the plug-in's plugin.yml and config.yml; load registers
        // its commands and then enables it.
        server.load(getClass().getClassLoader());
        console = server.getConsoleSender();
        alice = server.getPlayer("Alice");
    }

    /** What the sender is told by the line, the messages joined by "|". */
    String told(CommandSender sender, String line) throws Exception {
        // Clearing first leaves only the replies to this line, since a sender keeps every message
        // it is sent.
        sender.getMessages().clear();
        // Player lines keep their leading slash, which run strips; "click N" instead clicks raw
        // slot N of Alice's open view.
        server.run(sender == alice ? "@Alice " + line : line);
        return String.join("|", sender.getMessages());
    }

    String savedConfig() throws Exception {
        return Files.readString(folder.toPath().resolve("VotePoll/config.yml"));
    }

    @Test
    void enablingWritesDefaultConfigRegistersCommandsAndKeepsOptions() throws Exception {
        assertEquals("options: []\n", savedConfig());
        assertEquals("This command is for players only!", told(console, "vote"));
        told(console, "voteadmin add Pool");
        // A second start keeps the same folder, so the option saved by add must be read back from
        // config.yml.
        start();
        assertEquals("== Vote Results ==|Pool: 0 votes", told(console, "voteadmin results"));
    }

    @Test
    void voteOpensOnePaperPerOptionInOrderWithItsCount() throws Exception {
        assertEquals("There are no voting options yet. Ask an admin to add some!", told(alice, "/vote"));
        told(console, "voteadmin addmulti A,B,C,D,E,F,G,H,I");
        // Bob votes for B, the second option, so its paper below shows one vote.
        server.run("@Bob /vote");
        server.run("@Bob click 1");
        told(alice, "/vote");
        assertEquals("Server Vote", alice.getOpenInventory().getTitle());
        Inventory menu = alice.getOpenInventory().getTopInventory();
        assertEquals(18, menu.getSize());
        for (int i = 0; i < 9; i++) {
            assertEquals(Material.PAPER, menu.getItem(i).getType());
            assertEquals("ABCDEFGHI".substring(i, i + 1), menu.getItem(i).getItemMeta().getDisplayName());
            assertEquals(List.of("Current votes: " + (i == 1 ? 1 : 0), "Click to vote"), menu.getItem(i).getItemMeta().getLore());
        }
    }

    @Test
    void clickOnAnOptionVotesOnceAndClosesTheMenu() throws Exception {
        told(console, "voteadmin addmulti Pool,Park");
        told(alice, "/vote");
        InventoryView menu = alice.getOpenInventory();
        // The same paper in Alice's own inventory must not count as a vote: only clicks on the
        // menu itself do.
        menu.getBottomInventory().setItem(0, menu.getTopInventory().getItem(0));
        // An empty menu slot, then Pool's paper in the player's own inventory: cancelled, and no vote.
        assertTrue(server.click(alice, 5).isCancelled());
        assertTrue(server.click(alice, 9).isCancelled());
        assertSame(menu, alice.getOpenInventory());
        // Slot 1 is Park; voting closes the menu, so the open view becomes null.
        assertEquals("Your vote for 'Park' has been recorded!", told(alice, "click 1"));
        assertNull(alice.getOpenInventory());
        told(alice, "/vote");
        assertEquals("You have already voted!", told(alice, "click 0"));
        assertEquals("== Vote Results ==|Pool: 0 votes|Park: 1 votes", told(console, "voteadmin results"));
    }

    @Test
    void adminSubcommandsChangeOptionsVotesAndConfig() throws Exception {
        assertEquals("Added option: Big Park", told(console, "voteadmin add Big Park"));
        // Entries are trimmed, blanks are dropped and the repeated Pool is added once, so four
        // entries give two options.
        assertEquals("Added 2 options:|- Pool|- Lake", told(console, "voteadmin addmulti Pool,  , Lake ,Pool"));
        assertEquals("No new options were added (maybe duplicates).", told(console, "voteadmin addmulti Pool, ,"));
        assertEquals("Removed: Pool", told(console, "voteadmin remove Pool"));
        // Lowercase lake misses Lake, so names match case-sensitively.
        assertEquals("Option not found!", told(console, "voteadmin remove lake"));
        assertEquals("options: [Big Park, Lake]\n", savedConfig());
        told(alice, "/vote");
        told(alice, "click 1");
        // Adding an existing option changes neither the list nor Lake's vote.
        told(console, "voteadmin add Lake");
        assertEquals("== Vote Results ==|Big Park: 0 votes|Lake: 1 votes", told(console, "voteadmin results"));
        assertEquals("All votes have been reset.", told(console, "voteadmin reset"));
        // Reset also forgets who voted, so Alice may vote again.
        told(alice, "/vote");
        told(alice, "click 0");
        assertEquals("== Vote Results ==|Big Park: 1 votes|Lake: 0 votes", told(console, "voteadmin results"));
    }

    @Test
    void adminRefusalsAndMissingArguments() throws Exception {
        assertEquals("You don't have permission to use this command!", told(alice, "/voteadmin add X"));
        String usage = told(console, "voteadmin");
        assertTrue(usage.startsWith("Usage:|"));
        assertEquals(6, usage.split("\\|").length);
        assertEquals("Unknown subcommand. Type /voteadmin for help.", told(console, "voteadmin list"));
        assertEquals("Please specify an option name!", told(console, "voteadmin add"));
        assertEquals("Example: /voteadmin addmulti Pool,Playground,Park", told(console, "voteadmin addmulti"));
        assertEquals("Please specify the option name to remove!", told(console, "voteadmin remove"));
    }
}
