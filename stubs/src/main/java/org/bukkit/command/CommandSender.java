package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Bukkit API's CommandSender: prints and keeps what it is told; operators hold every permission. */
public class CommandSender {

    private final List<String> messages = new ArrayList<>();
    private boolean op;

    public CommandSender(boolean op) {
        this.op = op;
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
