// Stands in for Minecraft's ServerPlayerEntity.
package net.minecraft;

import java.util.Map;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_3222 {
    public final MinecraftServer field_13995;
    private final UUID uuid;
    private class_5454 spawn;

    public class_3222(MinecraftServer server, UUID uuid) {
        this.field_13995 = server;
        this.uuid = uuid;
    }

    public UUID method_5667() {
        return uuid;
    }

    public MinecraftServer method_5682() {
        return field_13995;
    }

    public void method_26284(class_5321<class_1937> dimension, class_2338 pos, float angle, boolean forced, boolean sendMessage) {
        spawn = pos == null ? null : new class_5454(field_13995.method_3847(dimension), pos);
    }

    public class_5454 findRespawnPositionAndUseSpawnBlock(boolean alive, class_5454.class_9823 postTransition) {
        class_2680 state = spawn == null ? null : spawn.world().method_8320(spawn.pos());
        class_2248 block = state == null ? null : state.method_26204();
        if (block instanceof class_2244 || block instanceof class_4969 && state.method_11654(class_4969.field_23153) > 0) {
            if (block instanceof class_4969 && !alive) {
                spawn.world().blocks().put(spawn.pos(), new class_2680(block, Map.of(class_4969.field_23153, state.method_11654(class_4969.field_23153) - 1)));
            }
            // Returns the block's own position; Minecraft returns a free spot beside it.
            return spawn;
        }
        method_26284(field_13995.method_30002().key(), null, 0, false, false);
        // Fixed point; Minecraft uses the world spawn.
        return new class_5454(field_13995.method_30002(), new class_2338(0, 64, 0));
    }
}
