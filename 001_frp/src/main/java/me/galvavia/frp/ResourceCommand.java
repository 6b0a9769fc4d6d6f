/*
 * Handles /frp: with one argument it either reloads the config (needs frp.reload) or shows the
 * plugin version, and with no arguments it prints a help banner.
 */
package me.galvavia.frp;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ResourceCommand implements CommandExecutor {

    public Main plugin;
    public ResourceHandler rh;

    public ResourceCommand(Main instance, ResourceHandler rhinstance) {
        plugin = instance;
        rh = rhinstance;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("frp")) {
            if (args.length == 1) {
                if (args[0].equalsIgnoreCase("reload")) {
                        if (sender.hasPermission("frp.reload")) {
                            // The other classes call getConfig at each use, so a new pack URL,
                            // messages or force-resource value take effect straight after this.
                            plugin.reloadConfig();
                            sender.sendMessage(ChatColor.GREEN + "You have successfully reloaded FRP!");
                        } else {
                            sender.sendMessage(ChatColor.RED + "You dont have permission to do this!");
                        }
                } else if (args[0].equalsIgnoreCase("version")) {
                    sender.sendMessage("§8§m-§6§l FRP §7Version §c" + plugin.getDescription().getVersion());
                }
            }
            if (args.length == 0) {
                sender.sendMessage("§8§m-------------§6§l FRP §8§m---------------");
                sender.sendMessage("§8§m-§7 Made by §cExampleDev");
                sender.sendMessage("§8§m-§7 /frp reload");
                sender.sendMessage("§8§m-§7 /frp version");
                sender.sendMessage("§8§m---------------------------------");
            }
        }
        // Returning true keeps Bukkit from printing a usage message, so an unknown argument or two
        // or more arguments get no reply at all.
        return true;
    }

}
