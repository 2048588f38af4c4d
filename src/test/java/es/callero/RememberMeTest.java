/*
 * Runs one scripted console session through the loader, with the mod's mixins and entrypoint
 * applied, and keeps everything it printed. The first two tests check the respawn lines in that
 * shared text; the third reopens the saved world folder.
 */
package es.callero;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import architectury_inject_remember_me_common_5da2fb7ee2144d10a2bfbde72b74540f_e1dc900af831d48ab77b1941db95d972d31ab8e66c9e56b04f06756036419864remember_mecommon100devjar.PlatformMethods;
import net.fabricmc.loader.Launcher;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.*;

public class RememberMeTest {
    private static File world;
    private static String console;

    /** Mixin is set up once a JVM, so one console run through the loader serves all. */
    @BeforeClass
    public static void startWithMod() throws Exception {
        world = Files.createTempDirectory("world").toFile();
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(("setblock 1 64 1 red_bed\nspawnpoint A 1 64 1\n"
                + "execute in the_nether run setblock 2 70 2 respawn_anchor[charges=1]\nexecute in the_nether run spawnpoint A 2 70 2\n"
                + "setblock 3 64 3 stone\nspawnpoint A 3 64 3\nsetblock 3 64 3 red_bed\nkill A\nkill A\n").getBytes()));
        System.setOut(new PrintStream(printed));
        // Returns once the piped commands run out, after the server has saved its state into the
        // world folder.
        Launcher.main(new String[] {world.getPath()});
        System.setOut(out);
        console = printed.toString();
    }

    @Test
    public void remembersBedsAndAnchorsOnly() {
        // The stone was not recorded, though a bed stands there now
        assertTrue(console, console.contains("A respawned at minecraft:the_nether 2 70 2\n"));
    }

    @Test
    public void restoresAnOlderSpawnPointOnDeath() {
        // The first kill spends the anchor's single charge, which leaves it at 0 and invalid, so
        // this line comes from the second kill.
        assertTrue(console, console.contains("A respawned at minecraft:overworld 1 64 1\n"));
        assertEquals("fabric", PlatformMethods.getCurrentTarget());
    }

    @Test
    public void keepsTheHistoryWithTheWorld() {
        MinecraftServer server = new MinecraftServer(world);
        class_2338 bed = new class_2338(1, 64, 1);
        // Blocks are not saved with the world, so the bed is placed again and only the history on
        // disk carries over.
        server.method_30002().blocks().put(bed, new class_2680(new class_2244(), Map.of()));
        // nameUUIDFromBytes gives the same UUID the server gave player A.
        assertEquals(bed, PlayerSpawnHistory.get(server).findLastValidSpawnPoint(UUID.nameUUIDFromBytes("A".getBytes()), server).pos());
    }
}
