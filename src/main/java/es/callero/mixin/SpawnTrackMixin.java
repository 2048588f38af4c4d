/*
 * Records a player's new respawn position in a per-server history after the player class sets it,
 * but only when the block there is one of two accepted block types. The hook reads the shared
 * RememberMeState flag, so positions set while that flag is on are not recorded.
 */
package es.callero.mixin;

import es.callero.PlayerSpawnHistory;
import es.callero.RememberMeState;
import es.callero.SpawnPointEntry;

import net.minecraft.class_1937;
import net.minecraft.class_2244;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4969;
import net.minecraft.class_5321;
import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3222.class)
public abstract class SpawnTrackMixin {

    /**
     * Runs at the end of the original method body, after its own handling of the new position.
     */
    @Inject(method = "setRespawnPosition", at = @At("TAIL"))
    private void rememberMe_onSetRespawnPosition(class_5321<class_1937> dimension, class_2338 pos, float angle, boolean forced, boolean sendMessage, CallbackInfo ci) {
        // A null position leaves nothing to store.
        if (pos == null || RememberMeState.restoringSpawnPoint) {
            return;
        }

        class_3222 player = (class_3222) (Object) this;
        MinecraftServer server = player.method_5682();
        if (server == null) {
            return;
        }

        // If the dimension key resolves to no world here, nothing is recorded.
        class_3218 world = server.method_3847(dimension);
        if (world == null) {
            return;
        }

        // Only beds and respawn anchors count as spawn points worth remembering
        class_2680 state = world.method_8320(pos);
        if (!(state.method_26204() instanceof class_2244) && !(state.method_26204() instanceof class_4969)) {
            return;
        }

        // Stores the dimension and position under the player's method_5667 key.
        PlayerSpawnHistory.get(server).addSpawnPoint(player.method_5667(), new SpawnPointEntry(dimension, pos));
    }
}
