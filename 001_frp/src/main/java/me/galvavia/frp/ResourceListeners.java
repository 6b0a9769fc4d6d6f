/*
 * Handles the player lifecycle. On join, a player who is not yet marked and lacks frp.bypass gets
 * the join message and, 100 ticks later, the pack URL. While force-resource is true, such players
 * cannot walk. On quit, the mark is cleared, so the pack is asked for again on the next join.
 */
package me.galvavia.frp;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class ResourceListeners implements Listener {

    public Main plugin;
    public ResourceHandler rh;

    public ResourceListeners(Main instance, ResourceHandler rhinstance) {
        plugin = instance;
        rh = rhinstance;
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        // Clearing on quit keeps the set limited to players seen loading the pack since they last
        // joined.
        if (rh.hasResourcePack(e.getPlayer())) {
            rh.remove(e.getPlayer());
        }
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        if (!rh.hasResourcePack(e.getPlayer())) {
            Player p = e.getPlayer();
            if (p.hasPermission("frp.bypass")) {
                return;
            }
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("join-message")));
            // 100 ticks is about five seconds at the normal 20 ticks per second.
            Bukkit.getScheduler().runTaskLater(plugin, new Runnable() {
                @Override
                public void run() {
                    p.setTexturePack(plugin.getConfig().getString("resource-pack"));
                }
            }, 100);
        }
    }

    @EventHandler
    public void onWalk(PlayerMoveEvent e) {
        // The flag is read on every move, so a config reload switches this on or off right away.
        if (!plugin.getConfig().getBoolean("force-resource")) {
            return;
        }
        // Block horizontal movement until the pack has loaded, unless bypassed
        if (!rh.hasResourcePack(e.getPlayer()) && !e.getPlayer().hasPermission("frp.bypass")) {
            // X and Z come from the old spot while Y, yaw and pitch come from the new one, so a
            // move from (10, 64, 5) to (10.3, 64, 5.2) becomes (10, 64, 5): looking around,
            // jumping and falling still work.
            e.setTo(new Location(e.getPlayer().getWorld(), e.getFrom().getX(), e.getTo().getY(), e.getFrom().getZ(), e.getTo().getYaw(), e.getTo().getPitch()));
        }
    }

}
