/*
 * Keeps one global list of typed listeners. post walks all of them, and each listener checks the
 * event with Class.isInstance before casting it.
 */
package net.selreren.api.multiplatform;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.selreren.api.multiplatform.event.ObliviousEvent;

/**
 * Listeners run in registration order. A listener registered for a type also receives events of
 * its subtypes.
 */
public final class EventDispatcher {
	/**
	 * CopyOnWriteArrayList lets post iterate a snapshot. Registering during a post does not throw,
	 * and the new listener misses that post.
	 */
	private static final List<Listener<?>> LISTENERS = new CopyOnWriteArrayList<>();

	public static <T extends ObliviousEvent> void register(Class<T> type, Consumer<T> listener) {
		LISTENERS.add(new Listener<>(type, listener));
	}

	/**
	 * Returns the same event, so the caller can read back what listeners changed.
	 */
	public static <T extends ObliviousEvent> T post(T event) {
		for (Listener<?> listener : LISTENERS) {
			listener.accept(event);
		}
		return event;
	}

	private record Listener<T extends ObliviousEvent>(Class<T> type, Consumer<T> consumer) {
		void accept(ObliviousEvent event) {
			// For example, a listener on ObliviousEvent gets every posted event, while one on
			// LivingHurt skips a LivingDeath.
			if (type.isInstance(event)) {
				consumer.accept(type.cast(event));
			}
		}
	}
}
