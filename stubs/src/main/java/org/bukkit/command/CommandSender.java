package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Bukkit API's CommandSender: prints what it is told and keeps it. Operators hold
 * every permission, and no one else holds any.
 */
public class CommandSender {

    private final String name;
    private final List<String> messages = new ArrayList<>();
    private boolean op;

    public CommandSender(String name, boolean op) {
        this.name = name;
        this.op = op;
    }

    public String getName() {
        return name;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    public boolean hasPermission(String permission) {
        return op;
    }

    public void sendMessage(String message) {
        messages.add(message);
        print(message);
    }

    public List<String> getMessages() {
        return messages;
    }

    protected void print(String line) {
        System.out.println(line);
    }
}
