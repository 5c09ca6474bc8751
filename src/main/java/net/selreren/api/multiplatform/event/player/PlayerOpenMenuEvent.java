/*
 * Read-only event pairing a class_3222 with the class_1703 menu. Both are fixed at construction,
 * so listeners can read them or set the cancel flag.
 */
package net.selreren.api.multiplatform.event.player;

import net.selreren.api.multiplatform.event.ObliviousEvent;
import net.minecraft.class_1703;
import net.minecraft.class_3222;

public class PlayerOpenMenuEvent extends ObliviousEvent {
	private final class_3222 player;
	private final class_1703 menu;

	public PlayerOpenMenuEvent(class_3222 player, class_1703 menu) {
		this.player = player;
		this.menu = menu;
	}

	public class_3222 getPlayer() {
		return player;
	}

	public class_1703 getMenu() {
		return menu;
	}
}
