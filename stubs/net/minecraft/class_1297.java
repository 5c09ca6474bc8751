/** Stand-in for Minecraft 1.20.1's Entity (intermediary name): only what this mod calls. */
package net.minecraft;

import java.util.UUID;

public abstract class class_1297 {
	protected UUID uuid = UUID.randomUUID();
	private final class_1937 level;
	private class_238 box = new class_238(0, 0, 0, 1, 1, 1);
	private int remainingFireTicks;

	protected class_1297(class_1937 level) {
		this.level = level;
	}

	public UUID method_5667() {
		return uuid;
	}

	/**
	 * Reads as the UUID here; the game returns the entity's display name.
	 */
	public class_2561 method_5477() {
		return uuid::toString;
	}

	public class_1937 method_37908() {
		return level;
	}

	public class_238 method_5829() {
		return box;
	}

	public boolean method_5809() {
		return remainingFireTicks > 0;
	}

	public void method_20803(int ticks) {
		remainingFireTicks = ticks;
	}

	public boolean method_5643(class_1282 source, float amount) {
		return false;
	}
}
