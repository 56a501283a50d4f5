package org.bukkit.command;

/** Stand-in for the Bukkit API's Command, here also the PluginCommand that JavaPlugin.getCommand returns. */
public class Command {

    private CommandExecutor executor;

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public boolean execute(CommandSender sender, String label, String[] args) {
        return executor.onCommand(sender, this, label, args);
    }
}
