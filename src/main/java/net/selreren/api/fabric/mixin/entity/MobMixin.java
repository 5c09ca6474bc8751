/*
 * Posts a MobSpawn event with the mob and the level argument after class_1308's finalizeSpawn
 * finishes. The injection only observes: it neither reads nor changes the spawn data, the data tag
 * or the returned value held in cir.
 */
package net.selreren.api.fabric.mixin.entity;

import net.selreren.api.multiplatform.EventDispatcher;
import net.selreren.api.multiplatform.event.entity.EntityEvents;
import net.minecraft.class_1266;
import net.minecraft.class_1308;
import net.minecraft.class_1315;
import net.minecraft.class_2487;
import net.minecraft.class_3730;
import net.minecraft.class_5425;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1308.class)
public abstract class MobMixin {

	@Inject(method = "finalizeSpawn", at = @At("TAIL"))
	private void onMobSpawn(class_5425 level, class_1266 difficulty, class_3730 reason,
							@Nullable class_1315 spawnData, @Nullable class_2487 data,
							CallbackInfoReturnable<class_1315> cir) {
		// The double cast through Object turns the mixin's own this into the target type so it can
		// be handed to the event.
		class_1308 mob = (class_1308) (Object) this;
		EventDispatcher.post(new EntityEvents.MobSpawn(mob, level));
	}
}
