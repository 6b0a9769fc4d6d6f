// Stand-in for the Minecraft server: loads a plug-in jar and reads console lines.
package stubs;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolManager;
import com.comphenix.protocol.events.*;
import com.comphenix.protocol.wrappers.EnumWrappers;

import java.io.*;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.*;

public class StubServer implements Server, PluginManager, BukkitScheduler, ConsoleCommandSender {

    final World world = new World() { };
    private final File pluginsFolder;
    private final List<Plugin> plugins = new ArrayList<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final List<PacketListener> packetListeners = new ArrayList<>();
    private final Map<String, StubPlayer> players = new HashMap<>();
    private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
    private long tick;

    public StubServer(File pluginsFolder, boolean protocolLib) {
        this.pluginsFolder = pluginsFolder;
        Bukkit.setServer(this);
        if (protocolLib) {
            plugins.add(new ProtocolLib());
        }
    }

    public static void main(String[] args) throws Exception {
        StubServer server = new StubServer(new File("plugins"), !args[0].equals("--no-protocollib"));
        server.load(new URLClassLoader(new URL[] {new File(args[args.length - 1]).toURI().toURL()}, StubServer.class.getClassLoader()));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            server.console(line);
        }
    }

    public void load(ClassLoader loader) throws Exception {
        PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getConstructor().newInstance();
        plugin.init(description, new File(pluginsFolder, description.getName()));
        plugins.add(plugin);
        plugin.onEnable();
    }

    public void console(String line) {
        String[] words = line.split(" ");
        StubPlayer player = words.length > 1 ? players.get(words[1]) : null;
        switch (words[0]) {
            case "join":
                player = new StubPlayer(this, words[1], Arrays.asList(words).subList(2, words.length));
                players.put(words[1], player);
                callEvent(new PlayerJoinEvent(player));
                break;
            case "move":
                Location from = player.location;
                PlayerMoveEvent move = new PlayerMoveEvent(player, from, new Location(world, Double.parseDouble(words[2]),
                        Double.parseDouble(words[3]), Double.parseDouble(words[4]), from.getYaw(), from.getPitch()));
                callEvent(move);
                player.location = move.getTo();
                player.sendMessage("at " + move.getTo().getX() + " " + move.getTo().getY() + " " + move.getTo().getZ());
                break;
            case "pack":
                PacketEvent packet = new PacketEvent(PacketType.Play.Client.RESOURCE_PACK_STATUS,
                        new PacketContainer(EnumWrappers.ResourcePackStatus.valueOf(words[2])), player);
                for (PacketListener listener : packetListeners) {
                    listener.onPacketReceiving(packet);
                }
                break;
            case "cmd":
                for (Plugin plugin : plugins) {
                    if (plugin instanceof JavaPlugin && ((JavaPlugin) plugin).getCommand(words[2]) != null) {
                        ((JavaPlugin) plugin).getCommand(words[2]).execute(words[1].equals("console") ? this : player, words[2], Arrays.copyOfRange(words, 3, words.length));
                    }
                }
                break;
            case "quit":
                quit(player);
                break;
            case "tick":
                for (long end = tick + Long.parseLong(words[1]); tick < end; ) {
                    tick++;
                    for (Runnable task : new ArrayList<>(tasks.keySet())) {
                        if (tasks.get(task) <= tick) {
                            tasks.remove(task);
                            task.run();
                        }
                    }
                }
                break;
        }
    }

    void quit(StubPlayer player) {
        callEvent(new PlayerQuitEvent(player));
        players.remove(player.getName());
    }

    /**
     * Unlike Bukkit, finds only public handlers and calls them in listener order with no priority.
     * A handler's exception aborts the call, wrapped in IllegalStateException, where Bukkit logs
     * it and goes on.
     */
    private void callEvent(Event event) {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    public PluginManager getPluginManager() {
        return this;
    }

    public BukkitScheduler getScheduler() {
        return this;
    }

    public Player getPlayer(String name) {
        return players.get(name);
    }

    /**
     * Only prints the line and returns true; unlike Bukkit, no command is run.
     */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        System.out.println("[" + sender.getName() + "] /" + commandLine);
        return true;
    }

    public ConsoleCommandSender getConsoleSender() {
        return this;
    }

    public Plugin getPlugin(String name) {
        for (Plugin plugin : plugins) {
            if (plugin.getName().equals(name)) {
                return plugin;
            }
        }
        return null;
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.add(listener);
    }

    /**
     * Unlike Bukkit, only prints and drops the plug-in from the list: there is no onDisable, and
     * its listeners and tasks stay.
     */
    public void disablePlugin(Plugin plugin) {
        System.out.println("Disabling " + plugin.getName());
        plugins.remove(plugin);
    }

    /**
     * Keyed by the Runnable, so scheduling the same object twice keeps one run, due at the newest
     * time, unlike Bukkit; the returned task cannot cancel anything.
     */
    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
        tasks.put(task, tick + delay);
        return new BukkitTask() { };
    }

    public void sendMessage(String message) {
        System.out.println("[console] " + message);
    }

    public String getName() {
        return "console";
    }

    public boolean hasPermission(String name) {
        return true;
    }

    // ProtocolLibrary hands this plug-in out as the protocol manager.
    private class ProtocolLib implements Plugin, ProtocolManager {

        public String getName() {
            return "ProtocolLib";
        }

        /**
         * Unlike ProtocolLib, keeps no packet-type filter: every listener gets every pack report.
         */
        public void addPacketListener(PacketListener listener) {
            packetListeners.add(listener);
        }

    }

}
