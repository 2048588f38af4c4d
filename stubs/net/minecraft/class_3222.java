// Stands in for Minecraft's ServerPlayerEntity.
package net.minecraft;

import java.util.Map;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_3222 {
    public final MinecraftServer field_13995;
    private final UUID uuid;
    private class_5321<class_1937> spawnDimension;
    private class_2338 spawnPos;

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
        spawnDimension = dimension;
        spawnPos = pos;
    }

    public class_5454 findRespawnPositionAndUseSpawnBlock(boolean alive, class_5454.class_9823 postTransition) {
        class_3218 world = field_13995.method_3847(spawnDimension);
        class_2680 state = spawnPos == null ? null : world.method_8320(spawnPos);
        class_2248 block = state == null ? null : state.method_26204();
        if (block instanceof class_2244 || block instanceof class_4969 && state.method_11654(class_4969.field_23153) > 0) {
            if (block instanceof class_4969 && !alive) {
                world.blocks().put(spawnPos, new class_2680(block, Map.of(class_4969.field_23153, state.method_11654(class_4969.field_23153) - 1)));
            }
            return new class_5454(world, spawnPos);
        }
        method_26284(field_13995.method_30002().key(), null, 0, false, false);
        return new class_5454(field_13995.method_30002(), new class_2338(0, 64, 0));
    }
}
