package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the Bukkit API's Server and for the Minecraft server itself: loads one plug-in from
 * its plugin.yml and runs console lines (see README) as the console or as players.
 */
public class Server {

    private final File pluginsFolder;
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Command> commands = new HashMap<>();
    private final Map<String, Player> players = new HashMap<>();
    private final CommandSender console = new CommandSender("CONSOLE", true);
    private JavaPlugin plugin;

    /** Plug-ins keep their data in pluginsFolder/<name>/. */
    public Server(File pluginsFolder) {
        this.pluginsFolder = pluginsFolder;
    }

    /** Loads the jar named by the first argument, then runs standard input until "stop" or its end. */
    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"));
        server.load(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Server.class.getClassLoader()));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.equals("stop"); ) {
            try {
                server.run(line);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        server.stop();
    }

    /** Reads plugin.yml from the loader, makes its main class, declares its commands and enables it. */
    @SuppressWarnings("unchecked")
    public void load(ClassLoader loader) throws Exception {
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        String name = (String) description.get("name");
        plugin = loader.loadClass((String) description.get("main")).asSubclass(JavaPlugin.class)
                .getDeclaredConstructor().newInstance();
        for (String command : ((Map<String, Object>) description.get("commands")).keySet()) {
            commands.put(command, new Command());
        }
        plugin.init(this, new File(pluginsFolder, name), Logger.getLogger(name));
        plugin.onEnable();
    }

    public void stop() {
        plugin.onDisable();
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public Command getPluginCommand(String name) {
        return commands.get(name);
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    /** A player comes into being when first named. */
    public Player getPlayer(String name) {
        return players.computeIfAbsent(name, Player::new);
    }

    /** Runs one console line: "op <player>", "@<player> /<command> [args]", "@<player> click <slot>" or "<command> [args]". */
    public void run(String line) throws ReflectiveOperationException {
        if (line.startsWith("op ")) {
            getPlayer(line.substring(3)).setOp(true);
            console.sendMessage("Made " + line.substring(3) + " an operator");
        } else if (line.startsWith("@")) {
            String[] parts = line.substring(1).split(" ", 2);
            if (parts[1].startsWith("/")) dispatch(getPlayer(parts[0]), parts[1].substring(1));
            else if (parts[1].startsWith("click ")) click(getPlayer(parts[0]), Integer.parseInt(parts[1].substring(6)));
        } else {
            dispatch(console, line);
        }
    }

    private void dispatch(CommandSender sender, String line) {
        String[] words = line.split(" ");
        Command command = commands.get(words[0].toLowerCase());
        if (command == null) sender.sendMessage("Unknown command: " + words[0]);
        else command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    /** Clicks a raw slot of the player's open view: the top inventory's slots come first, then the player's own. */
    public InventoryClickEvent click(Player player, int rawSlot) throws ReflectiveOperationException {
        InventoryView view = player.getOpenInventory();
        Inventory top = view.getTopInventory();
        InventoryClickEvent event = rawSlot < top.getSize()
                ? new InventoryClickEvent(view, top, top.getItem(rawSlot), player)
                : new InventoryClickEvent(view, view.getBottomInventory(), view.getBottomInventory().getItem(rawSlot - top.getSize()), player);
        pluginManager.callEvent(event);
        return event;
    }
}
