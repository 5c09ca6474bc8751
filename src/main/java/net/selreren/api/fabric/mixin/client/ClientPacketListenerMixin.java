/*
 * Hooks the end of class_634's handleLogin and handleDisconnect to post client connection and
 * log-out events through EventDispatcher. Both read field_1687 from class_310.method_1551() and
 * post nothing when it is null, so listeners never receive a null value.
 */
package net.selreren.api.fabric.mixin.client;

import net.selreren.api.multiplatform.EventDispatcher;
import net.selreren.api.multiplatform.event.level.ClientPlayerConnexionEvent;
import net.minecraft.class_2678;
import net.minecraft.class_310;
import net.minecraft.class_634;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_634.class)
public class ClientPacketListenerMixin {

	@Inject(method = "handleLogin", at = @At("TAIL"))
	private void onLogin(class_2678 packet, CallbackInfo ci) {
		class_310 minecraft = class_310.method_1551();
		if (minecraft.field_1687 != null) {
			EventDispatcher.post(new ClientPlayerConnexionEvent(minecraft.field_1687));
		}
	}

	/**
	 * Runs after the disconnect body, so the log-out event is posted only if field_1687 is still
	 * set at that point.
	 */
	@Inject(method = "handleDisconnect", at = @At("TAIL"))
	private void onDisconnect(CallbackInfo ci) {
		class_310 minecraft = class_310.method_1551();
		if (minecraft.field_1687 != null) {
			EventDispatcher.post(new ClientPlayerConnexionEvent.LoggedOut(minecraft.field_1687));
		}
	}
}
