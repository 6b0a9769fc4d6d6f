package me.galvavia.frp;

import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.ProtocolManager;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * 	Main class - Plugin's brains
 *  
 *  This is kind of like the Brain of the plugin, it checks if
 *  the prerequisites are all there. Also used for starting pro-
 *  cesses.
 */

public class Main extends JavaPlugin {
	public ProtocolManager protocolManager;
	
	@Override
	public void onEnable() {
		// Writes the bundled config.yml only when none exists; false keeps an edited file.
		saveResource("config.yml", false);

		// All setup happens only when ProtocolLib is loaded; otherwise the plugin turns itself off
		// and registers nothing.
		if(Bukkit.getPluginManager().getPlugin("ProtocolLib") != null){
			System.out.println("[ForceResourcePack] ProtocolLib found!");
			
			this.getServer().getPluginManager().registerEvents(new ResourceListeners(this, new ResourceHandler(this)), this);
			
			protocolManager = ProtocolLibrary.getProtocolManager();
			
			ResourcePackets rp = new ResourcePackets(this, new ResourceHandler(this));
			rp.startPackets();
			
			this.getCommand("frp").setExecutor(new ResourceCommand(this, new ResourceHandler(this)));
		}else{
			System.out.println("[ForceResourcePack] Cannot find ProtocolLib, disabling plugin!");
			Bukkit.getPluginManager().disablePlugin(this);
		}
		
		
	}
}
