// Stand-in for a Minecraft player: what it receives is printed.
package stubs;

import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class StubPlayer implements Player {

    private final StubServer server;
    private final String name;
    private final List<String> permissions;
    Location location;

    StubPlayer(StubServer server, String name, List<String> permissions) {
        this.server = server;
        this.name = name;
        this.permissions = permissions;
        location = new Location(server.world, 0, 64, 0, 0, 0);
    }

    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }

    public String getName() {
        return name;
    }

    /**
     * Only names given on join count, unlike Bukkit, where op status and plugin.yml defaults also
     * grant permissions.
     */
    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    // From the name, so a player who comes back keeps it.
    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(name.getBytes());
    }

    public World getWorld() {
        return location.getWorld();
    }

    public void setTexturePack(String url) {
        sendMessage("resource pack: " + url);
    }

    public void closeInventory() {
        sendMessage("inventory closed");
    }

    public void kickPlayer(String message) {
        sendMessage("kicked: " + message);
        server.quit(this);
    }

}
