// Stands in for Minecraft's MinecraftServer: a map of its worlds.
package net.minecraft.server;

import java.io.*;
import java.util.*;

import net.minecraft.*;

public class MinecraftServer extends LinkedHashMap<class_5321<class_1937>, class_3218> {
    private final Map<String, class_3222> players = new HashMap<>();

    public MinecraftServer(File worldDirectory) {
        class_26 states = new class_26(new File(worldDirectory, "data"));
        for (String id : List.of("overworld", "the_nether", "the_end")) {
            class_5321<class_1937> key = class_5321.method_29179(class_7924.field_41223, class_2960.method_60654(id));
            // All worlds share one state store here; in Minecraft each world has its own.
            put(key, new class_3218(key, states, new HashMap<>()));
        }
    }

    public class_3222 player(String name) {
        return players.computeIfAbsent(name, n -> new class_3222(this, UUID.nameUUIDFromBytes(n.getBytes())));
    }

    public class_3218 method_30002() {
        return values().iterator().next();
    }

    public class_3218 method_3847(class_5321<class_1937> key) {
        return get(key);
    }

    public void stop() throws IOException {
        method_30002().method_17983().save();
    }
}
