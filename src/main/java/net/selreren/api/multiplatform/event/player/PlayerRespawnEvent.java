/*
 * Read-only event carrying one class_3222, fixed at construction. Listeners can read it or set the
 * cancel flag.
 */
package net.selreren.api.multiplatform.event.player;

import net.selreren.api.multiplatform.event.ObliviousEvent;
import net.minecraft.class_3222;

public class PlayerRespawnEvent extends ObliviousEvent {
	private final class_3222 player;

	public PlayerRespawnEvent(class_3222 player) {
		this.player = player;
	}

	public class_3222 getPlayer() {
		return player;
	}
}
