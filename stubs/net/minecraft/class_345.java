/** Stand-in for Minecraft 1.20.1's LerpingBossEvent (intermediary name): only what this mod calls. */
package net.minecraft;

import java.util.UUID;

/**
 * No constructor or setter here sets these, unlike the game's.
 */
public class class_345 extends class_1259 {
	private UUID id;
	private class_2561 name;
	private float progress;
	private class_1260 color;
	private class_1261 overlay;

	public UUID method_5407() {
		return id;
	}

	public class_2561 method_5414() {
		return name;
	}

	public float method_5412() {
		return progress;
	}

	public class_1260 method_5420() {
		return color;
	}

	public class_1261 method_5415() {
		return overlay;
	}
}
