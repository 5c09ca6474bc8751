/*
 * Four item use phases share one abstract base that holds the entity, stack, hand and a changeable
 * duration, and Finish adds a result stack. Each phase subclasses the base, so a listener
 * registered on LivingEntityItemUseEvent itself receives all four and must check the type to tell
 * them apart.
 */
package net.selreren.api.multiplatform.event.living;

import net.selreren.api.multiplatform.event.ObliviousEvent;
import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1799;

/**
 * Base of the item use events. The posters of Start and Tick read the duration back.
 */
public abstract class LivingEntityItemUseEvent extends ObliviousEvent {
	private final class_1309 entity;
	private final class_1799 item;
	/**
	 * The only field that is not final. For example, a Start listener calling setDuration(0) makes
	 * getDuration() return 0 to its poster.
	 */
	private int duration;
	private final class_1268 hand;

	protected LivingEntityItemUseEvent(class_1309 entity, class_1799 item, int duration, class_1268 hand) {
		this.entity = entity;
		this.item = item;
		this.duration = duration;
		this.hand = hand;
	}

	public class_1309 getEntity() {
		return entity;
	}

	public class_1799 getItem() {
		return item;
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public class_1268 getHand() {
		return hand;
	}

	public static class Start extends LivingEntityItemUseEvent {
		public Start(class_1309 entity, class_1799 item, int duration, class_1268 hand) {
			super(entity, item, duration, hand);
		}
	}

	public static class Tick extends LivingEntityItemUseEvent {
		public Tick(class_1309 entity, class_1799 item, int duration, class_1268 hand) {
			super(entity, item, duration, hand);
		}
	}

	public static class Stop extends LivingEntityItemUseEvent {
		public Stop(class_1309 entity, class_1799 item, int duration, class_1268 hand) {
			super(entity, item, duration, hand);
		}
	}

	public static class Finish extends LivingEntityItemUseEvent {
		/**
		 * Held apart from item, the stack in use, so listeners can compare the used stack with the
		 * result.
		 */
		private final class_1799 result;

		public Finish(class_1309 entity, class_1799 item, int duration, class_1268 hand, class_1799 result) {
			super(entity, item, duration, hand);
			this.result = result;
		}

		public class_1799 getResult() {
			return result;
		}
	}
}
