/*
 * Groups block events as static nested classes. Each holds a level, a position and a third value,
 * all fixed at construction. With no setters, listeners can only read these or set the inherited
 * cancel flag.
 */
package net.selreren.api.multiplatform.event.block;

import net.selreren.api.multiplatform.event.ObliviousEvent;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2424;
import net.minecraft.class_2680;

public final class BlockEvents {
	/**
	 * Carries the class_1936 level, the class_2338 position and the class_2424 value that the
	 * poster passes.
	 */
	public static class PortalSpawn extends ObliviousEvent {
		private final class_1936 level;
		private final class_2338 pos;
		private final class_2424 shape;

		public PortalSpawn(class_1936 level, class_2338 pos, class_2424 shape) {
			this.level = level;
			this.pos = pos;
			this.shape = shape;
		}

		public class_1936 getLevel() {
			return level;
		}

		public class_2338 getPos() {
			return pos;
		}

		public class_2424 getShape() {
			return shape;
		}
	}

	/**
	 * Its level is typed class_1937, unlike PortalSpawn's class_1936, so listeners must use the
	 * matching getter type.
	 */
	public static class BlockToolModification extends ObliviousEvent {
		private final class_1937 level;
		private final class_2338 pos;
		private final class_2680 state;

		public BlockToolModification(class_1937 level, class_2338 pos, class_2680 state) {
			this.level = level;
			this.pos = pos;
			this.state = state;
		}

		public class_1937 getLevel() {
			return level;
		}

		public class_2338 getPos() {
			return pos;
		}

		public class_2680 getState() {
			return state;
		}
	}
}
