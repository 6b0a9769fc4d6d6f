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
        server.load(getClass().getClassLoader());
        return run();
    }

    // Returns what the lines printed.
    private String run(String... lines) {
        for (String line : lines) {
            server.console(line);
        }
        String printed = out.toString(StandardCharsets.UTF_8);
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
        Files.writeString(config(), "join-message: edited\n");
        start(true);
        assertEquals("join-message: edited\n", Files.readString(config()));
    }

    @Test
    public void startWithoutProtocolLibDisablesItselfAndSetsNothingUp() throws Exception {
        assertEquals("[ForceResourcePack] Cannot find ProtocolLib, disabling plugin!\nDisabling FRP\n", start(false));
        assertEquals("[Nox] at 5.0 64.0 5.0\n", run("join Nox", "cmd Nox frp", "move Nox 5 64 5", "tick 100"));
    }

}
