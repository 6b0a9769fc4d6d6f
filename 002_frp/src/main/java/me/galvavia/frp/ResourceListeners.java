/*
 * Sends the configured join message and resource pack to players who join without a tracked pack
 * and lack the bypass permission, drops tracked players from ResourceHandler's static set when
 * they quit, and, while "force-resource" is true, holds such players in place until they are
 * tracked.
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

/**
 * 	Listeners for Spigot
 * 
 * 	MUST BE REGISTERED
 */

public class ResourceListeners implements Listener {
	public Main plugin;
	public ResourceHandler rh;
	
	public ResourceListeners(Main instance, ResourceHandler rhinstance){
		plugin = instance;
		rh = rhinstance;
	}
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		// The check before removing keeps quit handling tied to the shared set that all handler
		// instances read.
		if(ResourceHandler.hasResourcePack(e.getPlayer()))
			rh.remove(e.getPlayer());
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		if(!ResourceHandler.hasResourcePack(e.getPlayer())) {
			final Player p = e.getPlayer();
			if(p.hasPermission("frp.bypass"))
				return;
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("join-message")));
			// The pack is sent 100 ticks after the message, about five seconds at 20 ticks per
			// second.
			Bukkit.getScheduler().runTaskLater(plugin, new Runnable() {
				@Override
				public void run() {
					p.setTexturePack(plugin.getConfig().getString("resource-pack"));	
				}
			}, 100L);
			
			
		}
	}
	
	@EventHandler
	public void onWalk(PlayerMoveEvent e) {
		if(!plugin.getConfig().getBoolean("force-resource"))
			return;
		if(!ResourceHandler.hasResourcePack(e.getPlayer()) && !e.getPlayer().hasPermission("frp.bypass")) {
			// Keeps the old X and Z but the new Y, yaw and pitch, so the player can fall and look
			// around but not walk.
			e.setTo(new Location(e.getPlayer().getWorld(), e.getFrom().getX(), e.getTo().getY(), e.getFrom().getZ(), e.getTo().getYaw(), e.getTo().getPitch()));
		}
	}
}
