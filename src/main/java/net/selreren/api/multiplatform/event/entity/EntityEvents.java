/*
 * Three entity events for mob spawning, jumping and joining a level. Each holds the entity and,
 * where given, a level, all fixed at construction, so listeners can only read them or set the
 * cancel flag.
 */
package net.selreren.api.multiplatform.event.entity;

import net.selreren.api.multiplatform.event.ObliviousEvent;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_3218;
import net.minecraft.class_5425;

public final class EntityEvents {
	public static class MobSpawn extends ObliviousEvent {
		private final class_1308 mob;
		private final class_5425 level;

		public MobSpawn(class_1308 mob, class_5425 level) {
			this.mob = mob;
			this.level = level;
		}

		public class_1308 getMob() {
			return mob;
		}

		public class_5425 getLevel() {
			return level;
		}
	}

	/**
	 * Takes any class_1309. It is a separate type from PlayerJumpEvent, since neither extends the
	 * other, so a listener on one never receives the other.
	 */
	public static class EntityJumpEvent extends ObliviousEvent {
		private final class_1309 entity;

		public EntityJumpEvent(class_1309 entity) {
			this.entity = entity;
		}

		public class_1309 getEntity() {
			return entity;
		}
	}

	public static class EntityJoinLevel extends ObliviousEvent {
		private final class_1297 entity;
		private final class_3218 level;

		public EntityJoinLevel(class_1297 entity, class_3218 level) {
			this.entity = entity;
			this.level = level;
		}

		public class_1297 getEntity() {
			return entity;
		}

		public class_3218 getLevel() {
			return level;
		}
	}
}
