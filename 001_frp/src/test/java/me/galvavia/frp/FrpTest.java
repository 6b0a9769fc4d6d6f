/*
 * Runs the plug-in end to end on a StubServer and compares the exact text that players and the
 * console print, colour codes included. start() points System.out at a buffer, builds a server
 * over a fresh temporary folder with or without ProtocolLib, and loads the plug-in. run() then
 * feeds console lines and returns only their output. restoreOut puts System.out back after each
 * test.
 */
package me.galvavia.frp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import stubs.StubServer;

// Loaded marks are shared: each test has its own players.
public class FrpTest {

    private static final String JOIN = "§eThis server needs its resource pack.\n";
    private static final String PACK = "resource pack: https://example.com/pack.zip\n";
    private static final String KICK = "kicked: §cThe resource pack is required.\n";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final PrintStream stdout = System.out;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private StubServer server;

    @After
    public void restoreOut() {
        System.setOut(stdout);
    }

    private String start(boolean protocolLib) throws Exception {
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        server = new StubServer(folder.getRoot(), protocolLib);
        // The data folder is the plug-in's name under the temporary root, which config() takes to
        // be FRP.
        server.load(getClass().getClassLoader());
        return run();
    }

    // Returns what the lines printed.
    private String run(String... lines) {
        for (String line : lines) {
            server.console(line);
        }
        String printed = out.toString(StandardCharsets.UTF_8);
        // Resetting makes each call return only its own output, so start() returns just what
        // loading printed.
        out.reset();
        return printed;
    }

    private Path config() {
        return folder.getRoot().toPath().resolve("FRP/config.yml");
    }

    @Test
    public void startWithProtocolLibWritesConfigAndKeepsAnEditedOne() throws Exception {
        assertEquals("[ForceResourcePack] ProtocolLib found!\n", start(true));
        assertTrue(Files.readString(config()).contains("resource-pack:"));
        // The second start over the same folder must keep this text and not copy the jar's
        // config.yml over it.
        Files.writeString(config(), "join-message: edited\n");
        start(true);
        assertEquals("join-message: edited\n", Files.readString(config()));
    }

    @Test
    public void startWithoutProtocolLibDisablesItselfAndSetsNothingUp() throws Exception {
        assertEquals("[ForceResourcePack] Cannot find ProtocolLib, disabling plugin!\nDisabling FRP\n", start(false));
        // StubServer.disablePlugin leaves listeners and tasks in place, so this silence expects
        // that nothing was registered or scheduled before the plug-in disabled itself.
        assertEquals("[Nox] at 5.0 64.0 5.0\n", run("join Nox", "cmd Nox frp", "move Nox 5 64 5", "tick 100"));
    }

    @Test
    public void joinShowsTheMessageAtOnceAndOffersThePack100TicksLaterButNotOnBypass() throws Exception {
        start(true);
        // Both joins happen at tick 0, so the pack offer due at 0 + 100 has not run after 99
        // ticks; By, with frp.bypass, gets nothing.
        assertEquals("[Jo] " + JOIN, run("join Jo", "join By frp.bypass", "tick 99"));
        assertEquals("[Jo] " + PACK, run("tick 1"));
    }

    @Test
    public void movementKeepsXAndZUntilThePackHasLoaded() throws Exception {
        start(true);
        // The move to 10 70 10 lands at 0.0 70.0 0.0: x and z are held while y follows; endsWith
        // skips the join message.
        assertTrue(run("join Mo", "move Mo 10 70 10", "join Mb frp.bypass", "move Mb 1 70 1").endsWith("[Mo] at 0.0 70.0 0.0\n[Mb] at 1.0 70.0 1.0\n"));
    }

    @Test
    public void loadedPackRunsTheCommandsOnceAndLiftsTheLock() throws Exception {
        start(true);
        run("join Su");
        assertEquals("[Su] §aResource pack loaded.\n", run("pack Su SUCCESSFULLY_LOADED", "tick 19"));
        // This is due 20 ticks after the report; StubServer.dispatchCommand only prints the
        // command line, with StubPlayer's name-based UUID.
        assertEquals("[Su] inventory closed\n[console] /say Su " + server.getPlayer("Su").getUniqueId() + " loaded the pack\n"
                + "[Su] at 10.0 64.0 10.0\n", run("tick 1", "move Su 10 64 10"));
        assertEquals("", run("pack Su SUCCESSFULLY_LOADED", "tick 20"));
    }

    @Test
    public void refusedPackKicks20TicksLater() throws Exception {
        start(true);
        run("join De", "join Fa", "join Ac");
        assertEquals("", run("pack De DECLINED", "pack Fa FAILED_DOWNLOAD", "pack Ac ACCEPTED", "tick 19"));
        // Both kicks run at tick 20, in report order because tasks keep insertion order; the ticks
        // up to 40 show that ACCEPTED gets none.
        assertEquals("[De] " + KICK + "[Fa] " + KICK, run("tick 21"));
    }

    @Test
    public void quitClearsTheMark() throws Exception {
        start(true);
        run("join Qu", "pack Qu SUCCESSFULLY_LOADED", "tick 20", "quit Qu");
        // Same name and same UUID, yet movement is held again, so quitting cleared the mark.
        assertTrue(run("join Qu", "move Qu 10 64 10").endsWith("[Qu] at 0.0 64.0 0.0\n"));
    }

    @Test
    public void frpShowsHelpAndVersionAndReloadsOnlyWithPermission() throws Exception {
        start(true);
        run("join Op frp.reload", "join No");
        assertTrue(run("cmd No frp").startsWith("[No] §8§m-------------§6§l FRP"));
        assertEquals("[No] §8§m-§6§l FRP §7Version §c1.0\n", run("cmd No frp version"));
        assertEquals("", run("cmd No frp other"));
        Files.writeString(config(), "force-resource: false\n");
        // The refused reload leaves the old settings in force, so No stays held; after Op's
        // reload, force-resource: false frees No.
        assertEquals("[No] §cYou dont have permission to do this!\n[No] at 0.0 64.0 0.0\n", run("cmd No frp reload", "move No 9 64 9"));
        assertEquals("[Op] §aYou have successfully reloaded FRP!\n[No] at 9.0 64.0 9.0\n", run("cmd Op frp reload", "move No 9 64 9"));
        assertEquals("[console] §aYou have successfully reloaded FRP!\n", run("cmd console frp reload"));
    }

    @Test
    public void sendResourcePackSendsTheMessageAndThePackAtOnce() throws Exception {
        start(true);
        run("join Se frp.bypass");
        // Called directly, it sends both at once, with no 100-tick wait and despite frp.bypass.
        new ResourceHandler((Main) server.getPlugin("FRP")).sendResourcePack(server.getPlayer("Se"));
        assertEquals("[Se] " + JOIN + "[Se] " + PACK, run());
    }

}
