/*
 * Plugin entry point: on enable it writes the default config if none exists and builds one
 * VoteManager. The same manager instance goes to both commands and the click listener, so all of
 * them share options and tallies.
 */
package com.garbemex;

import org.bukkit.plugin.java.JavaPlugin;

public class VotePoll extends JavaPlugin {

    private VoteManager voteManager;

    @Override
    public void onEnable() {
        saveDefaultConfig(); // Create the config file on first run
        // The manager is created after saveDefaultConfig, so on first run its constructor reads
        // options from a config file that exists.
        voteManager = new VoteManager(this);

        this.getCommand("vote").setExecutor(new VoteCommand(voteManager));
        this.getCommand("voteadmin").setExecutor(new VoteAdminCommand(voteManager));

        getServer().getPluginManager().registerEvents(new VoteListener(voteManager), this);
        getLogger().info("VotePoll has been enabled!");
    }

    @Override
    public void onDisable() {
        // Nothing is saved here, because options were written on each change and votes are kept
        // only in memory.
        getLogger().info("VotePoll has been disabled!");
    }
}
