/*
 * Client-side fog helpers that classify the camera's surroundings, compute near and far fog
 * planes, scale field of view when scoped, and push a fog event's values into RenderSystem's
 * shader fog state. All methods are static and keep no state.
 */
package net.selreren.api.util.fog;

import com.mojang.blaze3d.systems.RenderSystem;

import net.selreren.api.multiplatform.event.client.render.level.ViewportEvents;
import net.minecraft.class_2246;
import net.minecraft.class_3532;
import net.minecraft.class_3610;
import net.minecraft.class_4184;
import net.minecraft.class_5636;
import net.minecraft.class_638;

public class FogUtils {
    public static class_5636 getFogType(class_4184 camera) {
        // A non-empty fluid at the camera's block is checked first, so a camera in fluid never
        // yields field_27885.
        class_3610 fluidState = camera.method_19331().method_37908().method_8316(camera.method_19328());
        if (!fluidState.method_15769()) {
            return class_5636.field_27886;
        } else if (camera.method_19331().method_5809()) {
            return class_5636.field_27885;
        } else {
            return class_5636.field_27888;
        }
    }

    public static float[] computeDefaultFogPlanes(class_4184 camera, float renderDistance) {
        float near = 0.0F;
        // Near is always 0 and far is four times the input; for example, renderDistance 12 gives
        // {0, 48}.
        float far = renderDistance * 4.0F;

        return new float[] { near, far };
    }

    public static boolean isInCustomFogBlock(class_638 level, class_4184 camera) {
        return level.method_8320(camera.method_19328()).method_27852(class_2246.field_10382);
    }

    public static double computeZoomFov(double originalFov, boolean isScoped) {
        // Scoped view uses 30% of the given FOV, e.g. 70 becomes 21.
        return isScoped ? originalFov * 0.3 : originalFov;
    }

    public static void applyFogSettings(ViewportEvents.RenderFog event) {
        RenderSystem.setShaderFogStart(event.getNearPlaneDistance());
        RenderSystem.setShaderFogEnd(event.getFarPlaneDistance());
        RenderSystem.setShaderFogShape(event.getFogShape());
    }

    public static float interpolateFogFactor(float current, float target, float speed) {
        return class_3532.method_16439(speed, current, target);
    }

    public static float[] computeInterpolatedPlanes(float factor, float vanillaNear, float vanillaFar) {
        // Custom planes are fixed at 0 and 4. The factor is passed to method_16439 first, then the
        // custom value, then the vanilla value, in the same order interpolateFogFactor uses for
        // speed, current and target.
        float customNear = 0.0F;
        float customFar = 4.0F;

        float near = class_3532.method_16439(factor, customNear, vanillaNear);
        float far = class_3532.method_16439(factor, customFar, vanillaFar);

        return new float[] { near, far };
    }
}
