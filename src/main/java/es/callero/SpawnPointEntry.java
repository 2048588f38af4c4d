/*
 * Pairs a dimension key with a block position and decides whether that spot can still be used: a
 * class_2244 block always qualifies, a class_4969 only with charges above zero.
 */
package es.callero;

import net.minecraft.class_1937;
import net.minecraft.class_2244;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_4969;
import net.minecraft.class_5321;
import net.minecraft.server.MinecraftServer;

public record SpawnPointEntry(class_5321<class_1937> dimension, class_2338 pos) {

    public boolean isValid(MinecraftServer server) {
        // If method_3847 returns null for this key, the entry is invalid instead of failing on the
        // block lookup.
        class_3218 level = server.method_3847(this.dimension);
        if (level == null) return false;
        class_2680 state = level.method_8320(this.pos);

        if (state.method_26204() instanceof class_2244) {
            return true;
        }

        // A respawn anchor only counts while it still has charges
        if (state.method_26204() instanceof class_4969) {
            return state.method_11654(class_4969.field_23153) > 0;
        }
        return false;
    }
}
