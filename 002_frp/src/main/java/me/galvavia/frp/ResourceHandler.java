package me.galvavia.frp;

import java.util.Vector;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;

/**
 * 	Resource Handler class
 * 
 * 	Helper class for managing resources
 */

public class ResourceHandler {
	/**
	 * Static: each new handler overwrites it, and the static methods read whichever instance came
	 * last.
	 */
	static Main plugin;
	
	public ResourceHandler(Main instance){
		plugin = instance;
	}
	
	/**
	 * UUID strings of players marked as having the pack, shared by every handler. Duplicates are
	 * kept, and remove drops only one copy.
	 */
	private static Vector<String> hasresource = new Vector<>();
	
	/**
	 * Unmarks every player at once.
	 */
	protected void resetResource() {
		hasresource = new Vector<>();
	}
	
	private void put(String uuid) {
		hasresource.add(uuid);
	}
	
	/**
	 * 	Returns true if player has resourcepack
	 * 	otherwise false.
	 * 
	 * 	@param Player player
	 * 
	 * 	@return boolean result
	 */
	public static boolean hasResourcePack(Player player) {
		boolean result = false;
		if(hasresource.contains(player.getUniqueId().toString())) 
			result = true;
		return result;
	}
	
	/**
	 * 	Used for sending ResourcePacks client-sided
	 * 
	 * 	@param Player player
	 */
	public static void sendResourcePack(Player player) {
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("join-message")));
		player.setTexturePack(plugin.getConfig().getString("resource-pack"));
	}
	
	/**
	 * 	Used for forcefully adding a ResourcePack
	 * 	for player.
	 * 
	 * 	@param Player player
	 */
	public void forceAdd(Player player) {
		hasresource.add(player.getUniqueId().toString());
	}
	
	/**
	 * 	Used for "clearing" player from ResourcePack
	 * 	in internal lists
	 * 
	 * 	@param player
	 */
	public void remove(Player player) {
		hasresource.remove(player.getUniqueId().toString());
	}
}
