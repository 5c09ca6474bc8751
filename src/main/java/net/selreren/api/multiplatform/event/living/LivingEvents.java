/*
 * Events for living entities being hurt, dying, ticking, healing, dropping items and dropping
 * experience. Only LivingHurt has a setter, for its amount. The others expose fixed values, so a
 * listener can read them or set the inherited cancel flag, and what cancelling does is up to each
 * poster.
 */
package net.selreren.api.multiplatform.event.living;

import java.util.List;

import net.selreren.api.multiplatform.event.ObliviousEvent;
import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1657;

public final class LivingEvents {
	/**
	 * The poster re-applies the hurt when a listener changes the amount.
	 */
	public static class LivingHurt extends ObliviousEvent {
		private final class_1309 entity;
		private final class_1282 source;
		/**
		 * For example, a listener calling setAmount(getAmount() * 0.5f) on a 10.0 hurt leaves 5.0.
		 * Two such listeners compound in registration order to 2.5.
		 */
		private float amount;

		public LivingHurt(class_1309 entity, class_1282 source, float amount) {
			this.entity = entity;
			this.source = source;
			this.amount = amount;
		}

		public class_1309 getEntity() {
			return entity;
		}

		public class_1282 getSource() {
			return source;
		}

		public float getAmount() {
			return amount;
		}

		public void setAmount(float amount) {
			this.amount = amount;
		}
	}

	public static class LivingDeath extends ObliviousEvent {
		private final class_1309 entity;
		private final class_1282 source;

		public LivingDeath(class_1309 entity, class_1282 source) {
			this.entity = entity;
			this.source = source;
		}

		public class_1309 getEntity() {
			return entity;
		}

		public class_1282 getSource() {
			return source;
		}
	}

	public static class LivingTick extends ObliviousEvent {
		private final class_1309 entity;

		public LivingTick(class_1309 entity) {
			this.entity = entity;
		}

		public class_1309 getEntity() {
			return entity;
		}
	}

	public static class LivingHeal extends ObliviousEvent {
		private final class_1309 entity;
		/**
		 * Final, unlike LivingHurt's amount, so listeners cannot change the heal amount through
		 * this event.
		 */
		private final float amount;

		public LivingHeal(class_1309 entity, float amount) {
			this.entity = entity;
			this.amount = amount;
		}

		public class_1309 getEntity() {
			return entity;
		}

		public float getAmount() {
			return amount;
		}
	}

	public static class LivingDrops extends ObliviousEvent {
		private final class_1309 entity;
		/**
		 * The list is the reference the poster passed in. Any change a listener makes is seen by
		 * every holder of that same list.
		 */
		private final List<class_1542> drops;

		public LivingDrops(class_1309 entity, List<class_1542> drops) {
			this.entity = entity;
			this.drops = drops;
		}

		public class_1309 getEntity() {
			return entity;
		}

		public List<class_1542> getDrops() {
			return drops;
		}
	}

	/**
	 * attackingPlayer may be null; the current poster always passes null.
	 */
	public static class LivingExperienceDrop extends ObliviousEvent {
		private final class_1309 entity;
		private final class_1657 attackingPlayer;
		/**
		 * Final, so listeners cannot change the experience amount through this event.
		 */
		private final int experience;

		public LivingExperienceDrop(class_1309 entity, class_1657 attackingPlayer, int experience) {
			this.entity = entity;
			this.attackingPlayer = attackingPlayer;
			this.experience = experience;
		}

		public class_1309 getEntity() {
			return entity;
		}

		public class_1657 getAttackingPlayer() {
			return attackingPlayer;
		}

		public int getExperience() {
			return experience;
		}
	}
}
