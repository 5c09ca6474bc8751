/*
 * The outer class carries the class_638 level at login, and the nested LoggedOut carries it at
 * logout. Both are read-only.
 */
package net.selreren.api.multiplatform.event.level;

import net.selreren.api.multiplatform.event.ObliviousEvent;
import net.minecraft.class_638;

/**
 * Posted on login. LoggedOut is a separate event type, so login listeners do not receive it.
 */
public class ClientPlayerConnexionEvent extends ObliviousEvent {
	private final class_638 level;

	public ClientPlayerConnexionEvent(class_638 level) {
		this.level = level;
	}

	public class_638 getLevel() {
		return level;
	}

	/**
	 * Extends ObliviousEvent, not the outer class, so code wanting both events must register two
	 * listeners.
	 */
	public static class LoggedOut extends ObliviousEvent {
		private final class_638 level;

		public LoggedOut(class_638 level) {
			this.level = level;
		}

		public class_638 getLevel() {
			return level;
		}
	}
}
