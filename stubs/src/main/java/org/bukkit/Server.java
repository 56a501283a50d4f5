package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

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
 * Stand-in for the Bukkit API's Server and for the Minecraft server itself: loads one plug-in by
 * its plugin.yml and runs the console lines that the README lists.
 */
public class Server {

    private final File pluginsFolder;
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Command> commands = new HashMap<>();
    private final Map<String, Player> players = new HashMap<>();
    private final CommandSender console = new CommandSender(true);

    public Server(File pluginsFolder) {
        this.pluginsFolder = pluginsFolder;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"));
        JavaPlugin plugin = server.load(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Server.class.getClassLoader()));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.equals("stop"); ) {
            try {
                server.run(line);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        plugin.onDisable();
    }

    public JavaPlugin load(ClassLoader loader) throws Exception {
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = loader.loadClass((String) description.get("main")).asSubclass(JavaPlugin.class)
                .getDeclaredConstructor().newInstance();
        for (Object command : ((Map<?, ?>) description.get("commands")).keySet()) {
            commands.put((String) command, new Command());
        }
        plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
        plugin.onEnable();
        return plugin;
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

    public Player getPlayer(String name) {
        // Unknown names make and keep a new player here, so this never gives null; Bukkit's
        // getPlayer gives null when no online player matches the name.
        return players.computeIfAbsent(name, Player::new);
    }

    public void run(String line) throws ReflectiveOperationException {
        String[] words = line.split(" ");
        CommandSender sender = console;
        if (words[0].equals("op")) {
            getPlayer(words[1]).setOp(true);
            return;
        }
        if (line.startsWith("@")) {
            sender = getPlayer(words[0].substring(1));
            if (words[1].equals("click")) {
                click((Player) sender, Integer.parseInt(words[2]));
                return;
            }
            words = Arrays.copyOfRange(words, 1, words.length);
            words[0] = words[0].substring(1);
        }
        Command command = commands.get(words[0].toLowerCase());
        if (command == null) sender.sendMessage("Unknown command: " + words[0]);
        else command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    /** Raw slots below the top inventory's size are the menu's; the player's own inventory follows. */
    public InventoryClickEvent click(Player player, int rawSlot) throws ReflectiveOperationException {
        InventoryView view = player.getOpenInventory();
        int size = view.getTopInventory().getSize();
        Inventory clicked = rawSlot < size ? view.getTopInventory() : view.getBottomInventory();
        int slot = rawSlot < size ? rawSlot : rawSlot - size;
        InventoryClickEvent event = new InventoryClickEvent(view, clicked, clicked.getItem(slot), player);
        pluginManager.callEvent(event);
        return event;
    }
}
