/*
 * Base for all events, holding a cancelled flag that starts false and that listeners can set or
 * clear.
 */
package net.selreren.api.multiplatform.event;

/**
 * Base of every event. Cancelling only sets a flag; each poster decides what it means.
 */
public class ObliviousEvent {
	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
