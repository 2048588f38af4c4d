/*
 * Keeps, for each player UUID, an ordered list of spawn points, oldest first and capped at twenty,
 * and persists it under a fixed name. get fetches or creates the shared instance, and load and
 * method_75 convert between that map and a players list of uuid and spawns entries, each carrying
 * dim, x, y and z. addSpawnPoint appends with deduplication. findLastValidSpawnPoint walks back
 * from the newest entry and trims entries that fail isValid. Every change calls method_80.
 */
package es.callero;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_18;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7225;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

public class PlayerSpawnHistory extends class_18 {
    private static final String DATA_NAME = "remember_me_spawn_history";
    private static final int MAX_HISTORY = 20;

    private final Map<UUID, List<SpawnPointEntry>> spawnHistory = new HashMap<>();

    /**
     * Resolves the instance through the storage reached from server.method_30002(), giving the
     * constructor as the factory and load as the reader, so callers share one map.
     */
    public static PlayerSpawnHistory get(MinecraftServer server) {
        return (PlayerSpawnHistory) server.method_30002().method_17983().method_17924(
                new class_18.class_8645(PlayerSpawnHistory::new, PlayerSpawnHistory::load, null),
                DATA_NAME
        );
    }

    public static PlayerSpawnHistory load(class_2487 tag, class_7225.class_7874 registries) {
        PlayerSpawnHistory data = new PlayerSpawnHistory();
        // Element type 10 asks for compound entries in the players list, matching the compounds
        // method_75 writes.
        class_2499 playersTag = tag.method_10554("players", 10);

        for (int i = 0; i < playersTag.size(); i++) {
            class_2487 playerTag = playersTag.method_10602(i);
            UUID uuid = playerTag.method_25926("uuid");

            class_2499 spawnsTag = playerTag.method_10554("spawns", 10);
            List<SpawnPointEntry> spawns = new ArrayList<>();

            for (int j = 0; j < spawnsTag.size(); j++) {
                class_2487 spawnTag = spawnsTag.method_10602(j);

                // The saved dim string is parsed back into a dimension key, the inverse of the
                // toString written in method_75.
                class_5321<class_1937> dim = class_5321.method_29179(class_7924.field_41223, class_2960.method_60654(spawnTag.method_10558("dim")));
                class_2338 pos = new class_2338(
                        spawnTag.method_10550("x"),
                        spawnTag.method_10550("y"),
                        spawnTag.method_10550("z")
                );
                spawns.add(new SpawnPointEntry(dim, pos));
            }
            // If the saved list holds the same uuid twice, the later entry's spawns replace the
            // earlier ones.
            data.spawnHistory.put(uuid, spawns);
        }
        return data;
    }

    @Override
    public class_2487 method_75(class_2487 tag, class_7225.class_7874 registries) {
        class_2499 playersTag = new class_2499();

        for (Map.Entry<UUID, List<SpawnPointEntry>> entry : spawnHistory.entrySet()) {
            // Players whose list was emptied, for example by findLastValidSpawnPoint, are not
            // written, so they are absent after the next load.
            if (entry.getValue().isEmpty()) {
                continue;
            }
            class_2487 playerTag = new class_2487();
            playerTag.method_25927("uuid", entry.getKey());

            class_2499 spawnsTag = new class_2499();
            for (SpawnPointEntry spawn : entry.getValue()) {
                class_2487 spawnTag = new class_2487();
                spawnTag.method_10582("dim", spawn.dimension().method_29177().toString());
                spawnTag.method_10569("x", spawn.pos().method_10263());
                spawnTag.method_10569("y", spawn.pos().method_10264());
                spawnTag.method_10569("z", spawn.pos().method_10260());
                spawnsTag.add(spawnTag);
            }
            playerTag.method_10566("spawns", spawnsTag);
            playersTag.add(playerTag);
        }
        tag.method_10566("players", playersTag);
        return tag;
    }

    public void addSpawnPoint(UUID uuid, SpawnPointEntry entry) {
        List<SpawnPointEntry> history = spawnHistory.computeIfAbsent(uuid, k -> new ArrayList<>());

        // Removing any entry with the same position and dimension before appending moves a
        // revisited point to the newest end instead of storing it twice.
        history.removeIf(e -> e.pos().equals(entry.pos()) && e.dimension().equals(entry.dimension()));

        history.add(entry);

        // Index 0 is the oldest entry, so with 20 stored, a 21st distinct point evicts the first
        // and the size returns to 20.
        if (history.size() > MAX_HISTORY)
            history.remove(0);
        this.method_80();
    }

    /**
     * Returns null when the player has no history or no entry passes isValid.
     */
    public SpawnPointEntry findLastValidSpawnPoint(UUID uuid, MinecraftServer server) {
        List<SpawnPointEntry> history = spawnHistory.get(uuid);
        if (history == null || history.isEmpty())
            return null;

        // Scanning from newest to oldest makes the most recent valid point win.
        for (int i = history.size() - 1; i >= 0; i--) {
            SpawnPointEntry entry = history.get(i);
            if (entry.isValid(server)) {
                // Drop the newer entries that are no longer valid
                if (i < history.size() - 1) {
                    // For example, with five entries and index 2 valid, indexes 3 and 4 are
                    // removed and index 2 becomes the newest.
                    history.subList(i + 1, history.size()).clear();
                    this.method_80();
                }
                return entry;
            }
        }

        // No entry passed isValid, so the whole list is emptied, and method_75 will then skip this
        // player.
        history.clear();
        this.method_80();
        return null;
    }
}
