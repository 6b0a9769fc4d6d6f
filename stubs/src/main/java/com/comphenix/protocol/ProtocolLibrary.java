// ProtocolLib stand-in.
package com.comphenix.protocol;

import org.bukkit.Bukkit;

public class ProtocolLibrary {

    // The stand-in server's ProtocolLib plug-in is the manager.
    public static ProtocolManager getProtocolManager() {
        return (ProtocolManager) Bukkit.getPluginManager().getPlugin("ProtocolLib");
    }

}
