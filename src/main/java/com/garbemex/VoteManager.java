/*
 * Keeps the poll's options and tallies in memory and stores the option list in the plugin config.
 * The option map keeps insertion order, which sets the slot order in the menu and the line order
 * in the results. Each add or remove rewrites the config list at once. Counts and voter records
 * live only in memory, so a restart loads the options with zero votes. A second map from player
 * UUID to chosen option limits each player to one vote until reset.
 */
package com.garbemex;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class VoteManager {

    private final JavaPlugin plugin;
    /**
     * Maps each option to its count; a LinkedHashMap so that iteration follows insertion order.
     */
    private final Map<String, Integer> votes = new LinkedHashMap<>();
    /**
     * Maps a player UUID to the option chosen; the containsKey check on it is the one-vote rule.
     */
    private final Map<UUID, String> playerVotes = new HashMap<>();

    public VoteManager(JavaPlugin plugin) {
        this.plugin = plugin;
        loadOptions();
    }

    public void loadOptions() {
        // Clearing first makes a reload replace the options and drop any current counts.
        votes.clear();
        FileConfiguration config = plugin.getConfig();
        List<String> options = config.getStringList("options");
        for (String opt : options) {
            votes.put(opt, 0);
        }
    }

    public List<String> getOptions() {
        return new ArrayList<>(votes.keySet());
    }

    public void addOption(String option) {
        // putIfAbsent keeps an existing option's count instead of zeroing it.
        votes.putIfAbsent(option, 0);
        saveOptions();
    }

    public List<String> addMultipleOptions(String[] optionsArray) {
        List<String> added = new ArrayList<>();
        for (String option : optionsArray) {
            String trimmed = option.trim();
            // Blank pieces and names already present are skipped, including names seen earlier in
            // the same array: " A , A ,," adds only "A".
            if (!trimmed.isEmpty() && !votes.containsKey(trimmed)) {
                votes.put(trimmed, 0);
                added.add(trimmed);
            }
        }
        // Saves even when nothing was added.
        saveOptions();
        return added;
    }

    public boolean removeOption(String option) {
        if (!votes.containsKey(option)) return false;
        votes.remove(option);
        saveOptions();
        return true;
    }

    private void saveOptions() {
        plugin.getConfig().set("options", getOptions());
        plugin.saveConfig();
    }

    public boolean vote(UUID playerId, String option) {
        // The check comes before counting, so a repeat click changes no count.
        if (playerVotes.containsKey(playerId)) return false;
        votes.put(option, votes.getOrDefault(option, 0) + 1);
        playerVotes.put(playerId, option);
        return true;
    }

    public int getVotes(String option) {
        return votes.getOrDefault(option, 0);
    }

    public void resetVotes() {
        // Overwriting values of existing keys is not a structural change, so writing while
        // iterating the key set is allowed.
        for (String key : votes.keySet()) {
            votes.put(key, 0);
        }
        playerVotes.clear();
    }
}
