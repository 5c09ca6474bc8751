/*
 * Read-only jump event for a class_1657. It is separate from EntityJumpEvent, so listeners of one
 * never receive the other.
 */
package net.selreren.api.multiplatform.event.player;

import net.selreren.api.multiplatform.event.ObliviousEvent;
import net.minecraft.class_1657;

public class PlayerJumpEvent extends ObliviousEvent {
	private final class_1657 player;

	public PlayerJumpEvent(class_1657 player) {
		this.player = player;
	}

	public class_1657 getPlayer() {
		return player;
	}
}
