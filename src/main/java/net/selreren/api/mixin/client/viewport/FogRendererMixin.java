/*
 * Hooks the fog renderer so listeners can change the fog color and the fog planes through the
 * shared EventDispatcher. Color is adjusted after setupColor has computed it. Fog setup is offered
 * to listeners before setupFog runs, and setupFog is skipped only when they cancel the event.
 */
package net.selreren.api.mixin.client.viewport;

import com.mojang.blaze3d.systems.RenderSystem;

import net.selreren.api.multiplatform.EventDispatcher;
import net.selreren.api.multiplatform.event.client.render.level.ViewportEvents;
import net.selreren.api.util.fog.FogUtils;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_5636;
import net.minecraft.class_638;
import net.minecraft.class_6854;
import net.minecraft.class_758;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_758.class)
public class FogRendererMixin {
    /**
     * These static fields hold the red, green and blue values computed by setupColor; the hooks
     * read and overwrite them directly.
     */
    @Shadow private static float field_4034;
    @Shadow private static float field_4033;
    @Shadow private static float field_4032;

    @Inject(method = "setupColor", at = @At("RETURN"))
    private static void afterSetupColor(class_4184 camera, float partialTick, class_638 level, int renderDistance, float darkenWorldAmount, CallbackInfo ci) {
        ViewportEvents.ComputeFogColor event = new ViewportEvents.ComputeFogColor(camera, partialTick, field_4034, field_4033, field_4032);
        EventDispatcher.post(event);

        // The event's values are always written back before clearColor, so the stored color and
        // the clear color match even when no listener changed anything; alpha is fixed at 0.
        field_4034 = event.getRed();
        field_4033 = event.getGreen();
        field_4032 = event.getBlue();

        RenderSystem.clearColor(field_4034, field_4033, field_4032, 0.0F);
    }

    @Inject(method = "setupFog", at = @At("HEAD"), cancellable = true)
    private static void onSetupFog(class_4184 camera, class_758.class_4596 fogMode, float farPlaneDistance, boolean thickFog, float partialTick, CallbackInfo ci) {
        class_5636 fogType = FogUtils.getFogType(camera);
        // planes[0] and planes[1] are offered to listeners as the default near and far distances.
        float[] planes = FogUtils.computeDefaultFogPlanes(camera, class_310.method_1551().field_1690.method_38521());
        class_6854 shape = RenderSystem.getShaderFogShape();

        ViewportEvents.RenderFog event = new ViewportEvents.RenderFog(
                fogMode, fogType, camera, partialTick, planes[0], planes[1], shape
        );
        EventDispatcher.post(event);

        // Cancelling means the listener supplies the fog: its near, far and shape values are
        // pushed to RenderSystem and setupFog is skipped. If the event is not cancelled, setupFog
        // runs and any edited values are ignored.
        if (event.isCancelled()) {
            RenderSystem.setShaderFogStart(event.getNearPlaneDistance());
            RenderSystem.setShaderFogEnd(event.getFarPlaneDistance());
            RenderSystem.setShaderFogShape(event.getFogShape());
            ci.cancel();
        }
    }
}
