/*
 * Sets up the plugin: it writes the default config, then, only when ProtocolLib is loaded,
 * registers the join, move and quit listener, the resource pack status packet listener and the
 * /frp command. If ProtocolLib is absent, the plugin disables itself instead.
 */
package me.galvavia.frp;

import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.ProtocolManager;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    public ProtocolManager protocolManager;

    @Override
    public void onEnable() {
        saveDefaultConfig();
        if (Bukkit.getPluginManager().getPlugin("ProtocolLib") != null) {
            System.out.println("[ForceResourcePack] ProtocolLib found!");
            // Each component gets its own ResourceHandler, but they all share one set of loaded
            // players because that set is static.
            getServer().getPluginManager().registerEvents(new ResourceListeners(this, new ResourceHandler(this)), this);
            // This must be assigned before startPackets runs, because startPackets reads
            // plugin.protocolManager to register its listener.
            protocolManager = ProtocolLibrary.getProtocolManager();
            ResourcePackets rp = new ResourcePackets(this, new ResourceHandler(this));
            rp.startPackets();
            getCommand("frp").setExecutor(new ResourceCommand(this, new ResourceHandler(this)));
            return;
        }
        System.out.println("[ForceResourcePack] Cannot find ProtocolLib, disabling plugin!");
        Bukkit.getPluginManager().disablePlugin(this);
    }

}
