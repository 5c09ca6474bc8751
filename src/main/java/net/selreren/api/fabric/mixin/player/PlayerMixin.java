/*
 * Hooks the start of four class_1657 methods to post sleep, jump, attack and hurt events through
 * EventDispatcher before the original code runs. The sleep, jump and attack hooks only notify. The
 * hurt hook can cancel the call, swap in a listener's amount by calling method_5643 again, or post
 * a death event that can also cancel it. The per-instance oblivious$reapplyingHurt flag marks that
 * nested call so listeners see one hurt event per hurt.
 */
package net.selreren.api.fabric.mixin.player;

import net.selreren.api.multiplatform.EventDispatcher;
import net.selreren.api.multiplatform.event.living.LivingEvents;
import net.selreren.api.multiplatform.event.player.PlayerAttackEvent;
import net.selreren.api.multiplatform.event.player.PlayerJumpEvent;
import net.selreren.api.multiplatform.event.player.PlayerSleepEvent;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_2338;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1657.class)
public abstract class PlayerMixin {
    /**
     * True only while hookHurt's own nested method_5643 call runs, and false otherwise.
     */
    @Unique
    private boolean oblivious$reapplyingHurt;

    @Inject(method = "startSleepInBed", at = @At("HEAD"))
    private void onPlayerSleep(class_2338 pos, CallbackInfoReturnable<class_1657.class_1658> cir) {
        // The cast through Object is needed because the mixin is not declared as a class_1657; at
        // runtime this is the target instance.
        class_1657 player = (class_1657) (Object) this;
        EventDispatcher.post(new PlayerSleepEvent(player, pos));
    }

    @Inject(method = "jumpFromGround", at = @At("HEAD"))
    private void onPlayerJump(CallbackInfo ci) {
        class_1657 player = (class_1657) (Object) this;
        EventDispatcher.post(new PlayerJumpEvent(player));
    }

    @Inject(method = "attack(Lnet/minecraft/world/entity/Entity;)V", at = @At("HEAD"))
    private void onPlayerAttack(class_1297 target, CallbackInfo ci) {
        class_1657 player = (class_1657) (Object) this;
        EventDispatcher.post(new PlayerAttackEvent(player, target));
    }

    /**
     * cancellable = true lets setReturnValue end the original method with that value; when no
     * branch sets one, the original body runs unchanged.
     */
    @Inject(method = "hurt", at = @At("HEAD"), cancellable = true)
    private void hookHurt(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        class_1309 self = (class_1309) (Object) this;

        LivingEvents.LivingHurt event = new LivingEvents.LivingHurt(self, source, amount);
        // The hurt re-applied below posts no second hurt event.
        if (!oblivious$reapplyingHurt) EventDispatcher.post(event);
        if (event.isCancelled()) {
            cir.setReturnValue(false);
        } else if (event.getAmount() != amount) {
            // The re-applied hurt checks for death with the changed amount.
            oblivious$reapplyingHurt = true;
            // Example: if a listener changes amount 6 to 3, this runs method_5643(source, 3),
            // returns its result and skips the original body for 6.
            cir.setReturnValue(self.method_5643(source, event.getAmount()));
            oblivious$reapplyingHurt = false;
        } else if (self.method_6032() - amount <= 0) {
            // Only a hurt that goes ahead with this amount checks for death.
            LivingEvents.LivingDeath eventDeath = new LivingEvents.LivingDeath(self, source);
            // Example: method_6032() returning 4 with amount 4 gives 0, so LivingDeath is posted;
            // if no listener cancels it, nothing is set and the hurt continues.
            EventDispatcher.post(eventDeath);

            if (eventDeath.isCancelled()) {
                cir.setReturnValue(false);
            }
        }
    }
}
