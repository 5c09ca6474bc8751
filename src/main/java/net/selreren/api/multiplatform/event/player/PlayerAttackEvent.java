/*
 * Read-only event carrying the attacking class_1657 and its class_1297 target, both fixed at
 * construction. Listeners can read them or set the cancel flag.
 */
package net.selreren.api.multiplatform.event.player;

import net.selreren.api.multiplatform.event.ObliviousEvent;
import net.minecraft.class_1297;
import net.minecraft.class_1657;

public class PlayerAttackEvent extends ObliviousEvent {
	private final class_1657 player;
	private final class_1297 target;

	public PlayerAttackEvent(class_1657 player, class_1297 target) {
		this.player = player;
		this.target = target;
	}

	public class_1657 getPlayer() {
		return player;
	}

	public class_1297 getTarget() {
		return target;
	}
}
