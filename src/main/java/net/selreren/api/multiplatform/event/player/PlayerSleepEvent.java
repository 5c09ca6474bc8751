/*
 * Read-only event pairing a class_1657 with a class_2338 position, both fixed at construction.
 * Listeners can read them or set the cancel flag.
 */
package net.selreren.api.multiplatform.event.player;

import net.selreren.api.multiplatform.event.ObliviousEvent;
import net.minecraft.class_1657;
import net.minecraft.class_2338;

public class PlayerSleepEvent extends ObliviousEvent {
	private final class_1657 player;
	private final class_2338 pos;

	public PlayerSleepEvent(class_1657 player, class_2338 pos) {
		this.player = player;
		this.pos = pos;
	}

	public class_1657 getPlayer() {
		return player;
	}

	public class_2338 getPos() {
		return pos;
	}
}
