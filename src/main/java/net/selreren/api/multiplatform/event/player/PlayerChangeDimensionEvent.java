/*
 * Read-only event carrying a class_3222 and a class_5321 key over class_1937 for the dimension.
 * Both are fixed at construction, so listeners can only read them or set the cancel flag.
 */
package net.selreren.api.multiplatform.event.player;

import net.selreren.api.multiplatform.event.ObliviousEvent;
import net.minecraft.class_1937;
import net.minecraft.class_3222;
import net.minecraft.class_5321;

public class PlayerChangeDimensionEvent extends ObliviousEvent {
	private final class_3222 player;
	private final class_5321<class_1937> dimension;

	public PlayerChangeDimensionEvent(class_3222 player, class_5321<class_1937> dimension) {
		this.player = player;
		this.dimension = dimension;
	}

	public class_3222 getPlayer() {
		return player;
	}

	public class_5321<class_1937> getDimension() {
		return dimension;
	}
}
