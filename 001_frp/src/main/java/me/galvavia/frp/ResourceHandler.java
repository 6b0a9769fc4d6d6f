/*
 * Tracks which players have loaded the pack, as a set of UUID strings, and can send the configured
 * join message and pack URL to a player.
 */
package me.galvavia.frp;

import java.util.Vector;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;

public class ResourceHandler {

    public ResourceHandler(Main instance) {
        this.plugin = instance;
    }

    Main plugin;
    /**
     * Static, so every ResourceHandler instance reads and writes the same set; Vector's methods
     * are synchronized.
     */
    private static Vector<String> hasresource = new Vector<>();

    protected void resetResource() {
        // Swaps in a fresh empty set, which marks every player as not loaded.
        hasresource = new Vector<>();
    }

    private void put(String uuid) {
        hasresource.add(uuid);
    }

    public boolean hasResourcePack(Player player) {
        boolean result = false;
        if (hasresource.contains(player.getUniqueId().toString())) {
            result = true;
        }
        return result;
    }

    public void sendResourcePack(Player player) {
        player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("join-message")));
        // Unlike the join listener, this sends the pack immediately with no delay.
        player.setTexturePack(plugin.getConfig().getString("resource-pack"));
    }

    public void forceAdd(Player player) {
        // Vector allows duplicates and remove drops only the first match, so callers check
        // hasResourcePack before adding.
        hasresource.add(player.getUniqueId().toString());
    }

    public void remove(Player player) {
        hasresource.remove(player.getUniqueId().toString());
    }

}
