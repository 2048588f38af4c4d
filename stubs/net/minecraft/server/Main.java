// Stands in for Minecraft's dedicated server: its console, on standard input.
package net.minecraft.server;

import java.io.*;
import java.util.*;

import net.minecraft.*;

public class Main {
    private static MinecraftServer server;

    public static void main(String[] args) throws IOException {
        server = new MinecraftServer(new File(args.length > 0 ? args[0] : "world"));
        Scanner in = new Scanner(System.in);
        for (String line; in.hasNextLine() && !(line = in.nextLine().trim()).equals("stop"); ) {
            try {
                System.out.println(run(server.method_30002(), line.split("\\s+")));
            } catch (RuntimeException e) {
                System.out.println("Error: " + e);
            }
        }
        server.stop();
    }

    private static String run(class_3218 world, String[] words) {
        if (words[0].equals("execute") && words[1].equals("in") && words[3].equals("run")) {
            class_5321<class_1937> key = class_5321.method_29179(class_7924.field_41223, class_2960.method_60654(words[2]));
            return run(Objects.requireNonNull(server.method_3847(key), "no such dimension"), Arrays.copyOfRange(words, 4, words.length));
        }
        switch (words[0]) {
            case "setblock" -> {
                class_2248 block = words[4].contains("respawn_anchor") ? new class_4969() : words[4].endsWith("_bed") ? new class_2244() : new class_2248();
                world.blocks().put(pos(words, 1), new class_2680(block, Map.of(class_4969.field_23153, Integer.parseInt("0" + words[4].replaceAll("\\D", "")))));
            }
            // Players are made by name on first use; Minecraft needs them online.
            case "spawnpoint" -> server.player(words[1]).method_26284(world.key(), pos(words, 2), 0, false, true);
            case "kill" -> {
                // Respawns at once and prints where; Minecraft's kill prints no respawn point.
                class_5454 target = server.player(words[1]).findRespawnPositionAndUseSpawnBlock(false, null);
                class_2338 pos = target.pos();
                return words[1] + " respawned at " + target.world().key().method_29177() + " " + pos.method_10263() + " " + pos.method_10264() + " " + pos.method_10260();
            }
            default -> throw new IllegalArgumentException("unknown command");
        }
        return "Done";
    }

    private static class_2338 pos(String[] words, int from) {
        return new class_2338(Integer.parseInt(words[from]), Integer.parseInt(words[from + 1]), Integer.parseInt(words[from + 2]));
    }
}
