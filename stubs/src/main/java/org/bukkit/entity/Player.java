// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.World;
import org.bukkit.command.CommandSender;

/**
 * Declares only five of the many methods Bukkit's Player has.
 */
public interface Player extends CommandSender {

    UUID getUniqueId();

    World getWorld();

    void setTexturePack(String url);

    void closeInventory();

    void kickPlayer(String message);

}
