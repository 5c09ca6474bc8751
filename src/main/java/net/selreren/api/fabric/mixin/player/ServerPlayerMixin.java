/*
 * Posts respawn, dimension-change and menu-open events through EventDispatcher from three
 * class_3222 methods. None of the hooks is cancellable, so listeners observe these calls but
 * cannot stop them.
 */
package net.selreren.api.fabric.mixin.player;

import net.selreren.api.multiplatform.EventDispatcher;
import net.selreren.api.multiplatform.event.player.PlayerChangeDimensionEvent;
import net.selreren.api.multiplatform.event.player.PlayerOpenMenuEvent;
import net.selreren.api.multiplatform.event.player.PlayerRespawnEvent;
import net.minecraft.class_1297;
import net.minecraft.class_1703;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3222.class)
public abstract class ServerPlayerMixin {

    /**
     * TAIL fires after restoreFrom's body completes, and the event carries only the receiving
     * instance, not oldPlayer or alive.
     */
    @Inject(method = "restoreFrom", at = @At("TAIL"))
    private void onPlayerRespawn(class_3222 oldPlayer, boolean alive, CallbackInfo ci) {
        class_3222 newPlayer = (class_3222) (Object) this;
        EventDispatcher.post(new PlayerRespawnEvent(newPlayer));
    }

    @Inject(method = "changeDimension", at = @At("HEAD"))
    private void onChangeDimension(class_3218 target, CallbackInfoReturnable<class_1297> cir) {
        class_3222 player = (class_3222) (Object) this;
        // Fires before changeDimension runs and passes target.method_27983() rather than the
        // target level itself.
        EventDispatcher.post(new PlayerChangeDimensionEvent(player, target.method_27983()));
    }

    /**
     * HEAD fires before initMenu's own code, with the menu passed to it.
     */
    @Inject(method = "initMenu", at = @At("HEAD"))
    private void onOpenMenu(class_1703 menu, CallbackInfo ci) {
        class_3222 player = (class_3222) (Object) this;
        EventDispatcher.post(new PlayerOpenMenuEvent(player, menu));
    }
}
