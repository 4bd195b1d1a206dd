// Stand-in for the Bukkit API's PluginCommand, not Bukkit's own: a command from plugin.yml and the executor that runs it.
package org.bukkit.command;

public class PluginCommand extends Command {
    private CommandExecutor executor;

    public PluginCommand(String name, CommandExecutor executor) {
        super(name);
        this.executor = executor;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public boolean execute(CommandSender sender, String label, String[] args) {
        // The result is only returned; Bukkit sends the command's usage when it is false.
        return executor.onCommand(sender, this, label, args);
    }
}
