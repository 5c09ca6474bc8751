/*
 * Makes the time command follow a custom day cycle. Each hook returns early, letting the vanilla
 * method run, unless DynamicTimeAPI reports a custom cycle for the level concerned; otherwise it
 * sets the return value, which cancels vanilla. The set and add hooks wrap times by the cycle
 * length before writing them to every level the server iterates.
 */
package net.selreren.api.mixin.v1.time;

import net.selreren.api.v1.time.DynamicTimeAPI;
import net.minecraft.class_2168;
import net.minecraft.class_2561;
import net.minecraft.class_3149;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3149.class)
public class TimeCommandMixin {

	@Inject(
		method = "getDayTime",
		at = @At("HEAD"),
		cancellable = true
	)
	private static void modifyGetDayTime(class_3218 level, CallbackInfoReturnable<Integer> cir) {
		if (!DynamicTimeAPI.isCustomCycle(level)) return;
		// Day time is method_8532 modulo the cycle length; for example, 30000 with a cycle of
		// 24000 yields 6000.
		cir.setReturnValue((int) (level.method_8532() % DynamicTimeAPI.getCycleLength(level)));
	}

	@Inject(
		method = "setTime",
		at = @At("HEAD"),
		cancellable = true
	)
	private static void modifySetTime(class_2168 source, int time, CallbackInfoReturnable<Integer> cir) {
		if (!DynamicTimeAPI.isCustomCycle(source.method_9225())) return;

		final int cycle = DynamicTimeAPI.getCycleLength(source.method_9225());
		// The requested time is wrapped once, using the cycle of the source's level, and that
		// single value is written to every level; a negative input stays negative because Java's %
		// keeps the sign.
		long newTime = time % cycle;

		for (class_3218 level : source.method_9211().method_3738()) {
			level.method_29199(newTime);
		}

		source.method_9226(() -> class_2561.method_43469("commands.time.set", new Object[]{newTime}), true);

		cir.setReturnValue((int) newTime);
	}

	@Inject(
		method = "addTime",
		at = @At("HEAD"),
		cancellable = true
	)
	private static void modifyAddTime(class_2168 source, int time, CallbackInfoReturnable<Integer> cir) {
		if (!DynamicTimeAPI.isCustomCycle(source.method_9225())) return;

		for (class_3218 level : source.method_9211().method_3738()) {
			// Unlike setTime, each level adds to its own current value and wraps by its own cycle
			// length; e.g. 23000 + 2000 with a cycle of 24000 gives 1000.
			long t = (level.method_8532() + time) % DynamicTimeAPI.getCycleLength(level);
			level.method_29199(t);
		}

		// The reported value is re-read from the source's level after the loop, so it shows that
		// level's wrapped result rather than the raw sum.
		final int newTime = (int) (source.method_9225().method_8532() % DynamicTimeAPI.getCycleLength(source.method_9225()));
		source.method_9226(() -> class_2561.method_43469("commands.time.set", new Object[]{newTime}), true);
		cir.setReturnValue(newTime);
	}

	@Inject(
		method = "queryTime",
		at = @At("HEAD"),
		cancellable = true
	)
	private static void modifyQueryTime(class_2168 source, int time, CallbackInfoReturnable<Integer> cir) {
		// The queried time is reported as given: day time is already wrapped to the cycle by
		// getDayTime, while game time and the day count are not wrapped.
		if (!DynamicTimeAPI.isCustomCycle(source.method_9225())) return;

		source.method_9226(
			() -> class_2561.method_43469("commands.time.query", new Object[]{time}),
			false
		);

		// Feedback goes only to the source, not broadcast, and the given time is returned
		// unchanged.
		cir.setReturnValue(time);
	}
}
