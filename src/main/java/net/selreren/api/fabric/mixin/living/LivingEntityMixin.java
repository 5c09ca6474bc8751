/*
 * Turns class_1309 behavior into EventDispatcher events: hurt, death, tick, heal, item use, death
 * loot, jump and experience drop. Hurt and item start, tick and stop listeners can cancel the
 * original method through the cancellable callback. A hurt listener can also change the damage,
 * which is then applied by calling method_5643 again under a per-instance flag. Item-use ticking
 * writes the listener's duration back through LivingEntityAccessor.
 */
package net.selreren.api.fabric.mixin.living;

import java.util.List;

import net.selreren.api.fabric.mixin.accessor.LivingEntityAccessor;
import net.selreren.api.multiplatform.EventDispatcher;
import net.selreren.api.multiplatform.event.entity.EntityEvents;
import net.selreren.api.multiplatform.event.living.LivingEntityItemUseEvent;
import net.selreren.api.multiplatform.event.living.LivingEvents;
import net.selreren.api.multiplatform.event.player.PlayerJumpEvent;
import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin {
	/**
	 * Per-entity flag added to the target class, set only while the changed-amount hurt re-entry
	 * runs; the re-entered hookHurt still performs the death check.
	 */
	@Unique
	private boolean oblivious$reapplyingHurt;

	@Inject(method = "hurt", at = @At("HEAD"), cancellable = true)
	private void hookHurt(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
		class_1309 self = (class_1309) (Object) this;
		// A player's hurt posts these events in PlayerMixin and then reaches this one.
		if (self instanceof class_1657) return;

		LivingEvents.LivingHurt event = new LivingEvents.LivingHurt(self, source, amount);
		// The hurt re-applied below posts no second hurt event.
		if (!oblivious$reapplyingHurt) EventDispatcher.post(event);

		if (event.isCancelled()) {
			// setReturnValue on this cancellable callback also stops the original hurt body, so a
			// cancelled event deals no damage.
			cir.setReturnValue(false);
		} else if (event.getAmount() != amount) {
			// Re-apply the hurt with the amount changed by listeners; that call checks for death.
			oblivious$reapplyingHurt = true;
			// For example, a listener lowering 5 to 3 re-enters with 3; no event is posted, 3
			// equals the amount there, so the death check uses 3 and the nested result becomes
			// this call's result.
			cir.setReturnValue(self.method_5643(source, event.getAmount()));
			oblivious$reapplyingHurt = false;
		} else if (self.method_6032() - amount <= 0) {
			// Checked with the amount that is applied, e.g. a method_6032() of 4 and an amount of 5
			// gives -1, so a death event is posted.
			LivingEvents.LivingDeath eventDeath = new LivingEvents.LivingDeath(self, source);
			EventDispatcher.post(eventDeath);

			if (eventDeath.isCancelled()) {
				// Only a cancelled death stops the hurt; otherwise the original body runs with the
				// unchanged amount.
				cir.setReturnValue(false);
			}
		}
	}

	@Inject(method = "tick", at = @At("HEAD"))
	private void hookTick(CallbackInfo ci) {
		class_1309 self = (class_1309) (Object) this;
		EventDispatcher.post(new LivingEvents.LivingTick(self));
	}

	@Inject(method = "heal", at = @At("HEAD"))
	private void hookHeal(float amount, CallbackInfo ci) {
		class_1309 self = (class_1309) (Object) this;
		// Listeners see the requested amount but cannot cancel or change it, because this
		// injection is not cancellable and nothing is read back.
		EventDispatcher.post(new LivingEvents.LivingHeal(self, amount));
	}

	@Inject(method = "startUsingItem", at = @At("HEAD"), cancellable = true)
	private void onStartUsingItem(class_1268 hand, CallbackInfo ci) {
		class_1309 entity = (class_1309) (Object) this;
		class_1799 stack = entity.method_5998(hand);
		// Empty stacks and stacks whose method_7935 is zero or less post no event and start
		// normally.
		if (stack.method_7960() || stack.method_7935() <= 0) return;

		int duration = stack.method_7935();
		LivingEntityItemUseEvent.Start event = new LivingEntityItemUseEvent.Start(entity, stack, duration, hand);
		EventDispatcher.post(event);

		// The listener's duration is only checked for being zero or less here; a changed positive
		// value is not stored by this hook.
		if (event.isCancelled() || event.getDuration() <= 0) {
			ci.cancel();
		}
	}

	@Inject(method = "updateUsingItem", at = @At("HEAD"), cancellable = true)
	private void onUpdateUsingItem(CallbackInfo ci) {
		class_1309 entity = (class_1309) (Object) this;
		class_1799 stack = entity.method_6030();
		int duration = entity.method_6014();
		class_1268 hand = entity.method_6058();

		LivingEntityItemUseEvent.Tick event = new LivingEntityItemUseEvent.Tick(entity, stack, duration, hand);
		EventDispatcher.post(event);

		// Each use tick stores the listener's duration as the remaining use time; a cancel or a
		// duration of zero or less calls method_6021 and skips the original tick.
		if (!event.isCancelled() && event.getDuration() > 0) {
			((LivingEntityAccessor) entity).setUseItemRemaining(event.getDuration());
		} else {
			entity.method_6021();
			ci.cancel();
		}
	}

	@Inject(method = "stopUsingItem", at = @At("HEAD"), cancellable = true)
	private void onStopUsingItem(CallbackInfo ci) {
		class_1309 entity = (class_1309) (Object) this;
		class_1799 stack = entity.method_6030();
		class_1268 hand = entity.method_6058();
		// Nothing is posted when there is no active stack or hand.
		if (stack.method_7960() || hand == null) return;

		int remaining = entity.method_6014();
		LivingEntityItemUseEvent.Stop event = new LivingEntityItemUseEvent.Stop(entity, stack, remaining, hand);
		EventDispatcher.post(event);

		if (event.isCancelled()) {
			ci.cancel();
		}
	}

	/**
	 * Replaces the finishUsingItem call inside completeUsingItem; the used, level and user
	 * arguments are not read, and method_6030, method_37908 and this entity are used instead.
	 */
	@Redirect(method = "completeUsingItem", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/item/ItemStack;finishUsingItem(Lnet/minecraft/world/level/Level;Lnet/minecraft/world/entity/LivingEntity;)Lnet/minecraft/world/item/ItemStack;"))
	private class_1799 onCompleteUsingItem(class_1799 used, class_1937 level, class_1309 user) {
		class_1309 entity = (class_1309) (Object) this;
		class_1799 original = entity.method_6030();
		class_1268 hand = entity.method_6058();

		// The event carries both the stack before use and the result from method_7910, which runs
		// here in place of the original call.
		class_1799 result = original.method_7910(entity.method_37908(), entity);

		LivingEntityItemUseEvent.Finish event = new LivingEntityItemUseEvent.Finish(
				entity,
				original,
				original.method_7935(),
				hand,
				result
		);

		EventDispatcher.post(event);
		// The same result reference given to the event is returned to completeUsingItem.
		return result;
	}

	@Inject(method = "dropAllDeathLoot", at = @At("TAIL"))
	private void onDropAllDeathLoot(class_1282 source, CallbackInfo ci) {
		class_1309 entity = (class_1309) (Object) this;
		// At TAIL, the list is whatever class_1542 entities method_18467 finds in the box from
		// method_5829 grown by method_1014(2.0).
		List<class_1542> drops = entity.method_37908()
				.method_18467(class_1542.class, entity.method_5829().method_1014(2.0));
		EventDispatcher.post(new LivingEvents.LivingDrops(entity, drops));
	}

	@Inject(method = "jumpFromGround", at = @At("HEAD"))
	private void onJump(CallbackInfo ci) {
		class_1309 entity = (class_1309) (Object) this;
		// Every jumping class_1309 gets EntityJumpEvent first, and a class_1657 gets
		// PlayerJumpEvent after it.
		EventDispatcher.post(new EntityEvents.EntityJumpEvent(entity));
		if (entity instanceof class_1657 player) {
			EventDispatcher.post(new PlayerJumpEvent(player));
		}
	}

	@Inject(method = "dropExperience", at = @At("HEAD"))
	private void onDropExperience(CallbackInfo ci) {
		class_1309 entity = (class_1309) (Object) this;
		int xp = entity.method_6110();
		// The second event argument is always null here; xp is read from method_6110 before the
		// original body runs.
		EventDispatcher.post(new LivingEvents.LivingExperienceDrop(entity, null, xp));
	}
}
