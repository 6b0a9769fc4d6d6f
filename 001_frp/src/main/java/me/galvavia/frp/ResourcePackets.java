/*
 * Listens through ProtocolLib for the client's resource pack status packet. A successful load
 * sends the success message, then a second later marks the player, closes their inventory and runs
 * the configured console commands. A decline or a failed download kicks the player a second later
 * with the kick message. Any other status is ignored.
 */
package me.galvavia.frp;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.ListenerPriority;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.wrappers.EnumWrappers;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class ResourcePackets {
    
    public Main plugin;
    public ResourceHandler rh;
    
    public ResourcePackets(Main instance, ResourceHandler rhinstance) {
        plugin = instance;
        rh = rhinstance;
    }
    
    public void startPackets() {
// Needs plugin.protocolManager to be set already.
plugin.protocolManager.addPacketListener(
  new PacketAdapter(plugin, ListenerPriority.NORMAL, 
                    PacketType.Play.Client.RESOURCE_PACK_STATUS) {
      @Override
      public void onPacketReceiving(final PacketEvent event) {
        if(event.getPacketType() == PacketType.Play.Client.RESOURCE_PACK_STATUS) {
            EnumWrappers.ResourcePackStatus status = event.getPacket().getResourcePackStatus().read(0);
            // Statuses are matched by their enum name, ignoring case.
            if (status.toString().equalsIgnoreCase("SUCCESSFULLY_LOADED")) {
                // The player is looked up by name, giving null if they are no longer online.
                final Player p = Bukkit.getPlayer(event.getPlayer().getName());
                if (p == null || rh.hasResourcePack(p)) {
                    return;
                }
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("success-message")));
                // The scheduler runs the task on the server thread after 20 ticks, about one
                // second.
                Bukkit.getScheduler().runTaskLater(plugin, new Runnable() {
                    @Override
                    public void run() {
                        // Checked again because several success packets can each schedule a task;
                        // this keeps the player added once and the commands run once.
                        if (rh.hasResourcePack(p)) {
                            return;
                        }
                        p.closeInventory();
                        rh.forceAdd(p);
                        // Each entry has its placeholders filled in, so "give <player> diamond"
                        // for a player named Steve becomes "give Steve diamond".
                        for (String cmd : plugin.getConfig().getStringList("success-commands")) {
                            cmd = cmd.replaceAll("<player>", p.getName());
                            cmd = cmd.replaceAll("<uuid>", p.getUniqueId().toString());
                            // Commands run as the console, so they use the console's permissions
                            // rather than the player's.
                            Bukkit.dispatchCommand(Bukkit.getConsoleSender(), cmd);
                        }
                    }
                }, 20);
            } else if (status.toString().equalsIgnoreCase("DECLINED")) {
                final Player p = Bukkit.getPlayer(event.getPlayer().getName());
                Bukkit.getScheduler().runTaskLater(plugin, new Runnable() {
                    @Override
                    public void run() {
                        // Declining and a failed download both lead to the same kick message.
                        p.kickPlayer(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("kick-message")));
                    }
                }, 20);
            } else if (status.toString().equalsIgnoreCase("FAILED_DOWNLOAD")) {
                final Player p = Bukkit.getPlayer(event.getPlayer().getName());
                Bukkit.getScheduler().runTaskLater(plugin, new Runnable() {
                    @Override
                    public void run() {
                        p.kickPlayer(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("kick-message")));
                    }
                }, 20);
            }
        }
      }
});
    }
    
}
