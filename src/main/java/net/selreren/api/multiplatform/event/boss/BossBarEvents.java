/*
 * Holds one event for boss bar client updates: the bar's UUID, name, progress and two class_1259
 * nested values. All are fixed at construction, so listeners can only read them or set the cancel
 * flag.
 */
package net.selreren.api.multiplatform.event.boss;

import java.util.UUID;

import net.selreren.api.multiplatform.event.ObliviousEvent;
import net.minecraft.class_1259;
import net.minecraft.class_2561;

public final class BossBarEvents {
	/**
	 * progress is stored as given, and nothing here clamps it to a range. The UUID is the only
	 * field that identifies which bar changed.
	 */
	public static class BossBarClientUpdate extends ObliviousEvent {
		private final UUID id;
		private final class_2561 name;
		private final float progress;
		private final class_1259.class_1260 color;
		private final class_1259.class_1261 overlay;

		public BossBarClientUpdate(UUID id, class_2561 name, float progress, class_1259.class_1260 color,
				class_1259.class_1261 overlay) {
			this.id = id;
			this.name = name;
			this.progress = progress;
			this.color = color;
			this.overlay = overlay;
		}

		public UUID getId() {
			return id;
		}

		public class_2561 getName() {
			return name;
		}

		public float getProgress() {
			return progress;
		}

		public class_1259.class_1260 getColor() {
			return color;
		}

		public class_1259.class_1261 getOverlay() {
			return overlay;
		}
	}
}
