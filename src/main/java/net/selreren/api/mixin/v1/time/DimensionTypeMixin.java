/*
 * Replaces the result of timeOfDay when DynamicTimeAPI reports a custom cycle for the client's
 * current level, but only for calls made on the render thread.
 */
package net.selreren.api.mixin.v1.time;

import com.mojang.blaze3d.systems.RenderSystem;

import net.selreren.api.v1.time.DynamicTimeAPI;
import net.minecraft.class_1937;
import net.minecraft.class_2874;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2874.class)
public abstract class DimensionTypeMixin {

	@Inject(
		method = "timeOfDay",
		at = @At("HEAD"),
		cancellable = true
	)
	private void overrideTimeOfDay(long gameTime, CallbackInfoReturnable<Float> cir) {
		class_310 mc = class_310.method_1551();
		// Without a client level, or off the render thread (an integrated server's own levels),
		// vanilla computes the value unchanged.
		if (mc.field_1687 == null || !RenderSystem.isOnRenderThread()) return;

		class_1937 level = mc.field_1687;
		// In that case gameTime is ignored; the value comes from getSkyAnimationTime for the
		// client level, with 0.0F as its second argument.
		if (DynamicTimeAPI.isCustomCycle(level)) {
			cir.setReturnValue(DynamicTimeAPI.getSkyAnimationTime(level, 0.0F));
		}
	}
}
