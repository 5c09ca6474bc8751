/** Stand-in for Blaze3D's RenderSystem: no drawing, the fog values set are the values read. */
package com.mojang.blaze3d.systems;

import net.minecraft.class_6854;

public final class RenderSystem {
	/** The host draws nothing on a thread of its own, so the thread that first uses this class counts as the render thread. */
	private static final Thread renderThread = Thread.currentThread();
	private static float shaderFogStart;
	private static float shaderFogEnd = 1.0F;
	private static class_6854 shaderFogShape = class_6854.field_36350;

	/**
	 * Does nothing in this stub, whereas Blaze3D's clearColor sets the color used when the frame
	 * buffer is cleared.
	 */
	public static void clearColor(float red, float green, float blue, float alpha) {}

	public static void setShaderFogStart(float start) {
		shaderFogStart = start;
	}

	public static float getShaderFogStart() {
		return shaderFogStart;
	}

	public static void setShaderFogEnd(float end) {
		shaderFogEnd = end;
	}

	public static float getShaderFogEnd() {
		return shaderFogEnd;
	}

	public static void setShaderFogShape(class_6854 shape) {
		shaderFogShape = shape;
	}

	public static class_6854 getShaderFogShape() {
		return shaderFogShape;
	}

	public static boolean isOnRenderThread() {
		return Thread.currentThread() == renderThread;
	}
}
