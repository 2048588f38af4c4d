/*
 * Hooks the start of a server player's respawn position lookup. For a dead player it re-applies
 * the newest still-valid remembered spawn point through method_26284 before the normal lookup
 * runs.
 */
package es.callero.mixin;

import es.callero.PlayerSpawnHistory;
import es.callero.RememberMeState;
import es.callero.SpawnPointEntry;

import net.minecraft.class_3222;
import net.minecraft.class_5454;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3222.class)
public abstract class RespawnMixin {

    // Before the respawn position is resolved, restore the most recent still-valid spawn point
    @Inject(method = "findRespawnPositionAndUseSpawnBlock", at = @At("HEAD"))
    private void rememberMe_onFindRespawn(boolean alive, class_5454.class_9823 postTransition, CallbackInfoReturnable<class_5454> cir) {
        // When alive is true, no restore happens, so only the death path consults the history.
        if (alive) return;
        class_3222 self = (class_3222) (Object) this;
        // This lookup may also prune or clear the player's stored history as a side effect.
        SpawnPointEntry best = PlayerSpawnHistory.get(self.field_13995).findLastValidSpawnPoint(self.method_5667(), self.field_13995);
        if (best == null) return;
        // The flag stays raised only for the duration of the call, and the finally block lowers it
        // even if method_26284 throws.
        RememberMeState.restoringSpawnPoint = true;
        try {
            self.method_26284(best.dimension(), best.pos(), 0, false, false);
        } finally {
            RememberMeState.restoringSpawnPoint = false;
        }
    }
}
