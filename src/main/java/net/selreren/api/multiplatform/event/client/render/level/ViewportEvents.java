/*
 * Two fog events whose setters act as the output channel. Listeners write new values into the
 * event, and the poster reads them back from the same object that EventDispatcher.post returns.
 * Camera and partial tick are fixed context, while the color channels, plane distances and shape
 * can change.
 */
package net.selreren.api.multiplatform.event.client.render.level;

import net.selreren.api.multiplatform.event.ObliviousEvent;
import net.minecraft.class_4184;
import net.minecraft.class_5636;
import net.minecraft.class_6854;
import net.minecraft.class_758;

public final class ViewportEvents {
	/**
	 * The poster writes red, green and blue back as the fog color after listeners run.
	 */
	public static class ComputeFogColor extends ObliviousEvent {
		private final class_4184 camera;
		private final float partialTick;
		/**
		 * Each channel starts as the value the poster passed in. A listener that changes only red
		 * leaves green and blue as they were.
		 */
		private float red;
		private float green;
		private float blue;

		public ComputeFogColor(class_4184 camera, float partialTick, float red, float green, float blue) {
			this.camera = camera;
			this.partialTick = partialTick;
			this.red = red;
			this.green = green;
			this.blue = blue;
		}

		public class_4184 getCamera() {
			return camera;
		}

		public float getPartialTick() {
			return partialTick;
		}

		public float getRed() {
			return red;
		}

		/**
		 * All listeners share one event object in registration order, so a later setRed overrides
		 * an earlier one and the last write wins.
		 */
		public void setRed(float red) {
			this.red = red;
		}

		public float getGreen() {
			return green;
		}

		public void setGreen(float green) {
			this.green = green;
		}

		public float getBlue() {
			return blue;
		}

		public void setBlue(float blue) {
			this.blue = blue;
		}
	}

	/**
	 * Near, far and shape are applied by the poster only when the event is cancelled.
	 */
	public static class RenderFog extends ObliviousEvent {
		private final class_758.class_4596 fogMode;
		private final class_5636 fogType;
		private final class_4184 camera;
		private final float partialTick;
		/**
		 * Changing these without also calling setCancelled(true) has no effect, because of the
		 * rule in the class comment. Listeners that need the change must do both.
		 */
		private float nearPlaneDistance;
		private float farPlaneDistance;
		/**
		 * The shape can be replaced, unlike fogMode and fogType, which stay as the poster gave
		 * them.
		 */
		private class_6854 fogShape;

		public RenderFog(class_758.class_4596 fogMode, class_5636 fogType, class_4184 camera, float partialTick,
				float nearPlaneDistance, float farPlaneDistance, class_6854 fogShape) {
			this.fogMode = fogMode;
			this.fogType = fogType;
			this.camera = camera;
			this.partialTick = partialTick;
			this.nearPlaneDistance = nearPlaneDistance;
			this.farPlaneDistance = farPlaneDistance;
			this.fogShape = fogShape;
		}

		public class_758.class_4596 getFogMode() {
			return fogMode;
		}

		public class_5636 getFogType() {
			return fogType;
		}

		public class_4184 getCamera() {
			return camera;
		}

		public float getPartialTick() {
			return partialTick;
		}

		public float getNearPlaneDistance() {
			return nearPlaneDistance;
		}

		public void setNearPlaneDistance(float nearPlaneDistance) {
			this.nearPlaneDistance = nearPlaneDistance;
		}

		public float getFarPlaneDistance() {
			return farPlaneDistance;
		}

		public void setFarPlaneDistance(float farPlaneDistance) {
			this.farPlaneDistance = farPlaneDistance;
		}

		public class_6854 getFogShape() {
			return fogShape;
		}

		public void setFogShape(class_6854 fogShape) {
			this.fogShape = fogShape;
		}
	}
}
