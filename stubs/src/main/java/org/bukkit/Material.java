package org.bukkit;

/** Stand-in for the Bukkit API's Material: the item types that the plug-in uses. */
public enum Material {
    PAPER
}
