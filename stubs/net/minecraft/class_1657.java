/** Stand-in for Minecraft 1.20.1's Player (intermediary name): only what this mod calls. */
package net.minecraft;

import java.util.UUID;

public abstract class class_1657 extends class_1309 {
	public enum class_1658 {}

	protected class_1657(class_1937 level, UUID uuid) {
		super(level);
		this.uuid = uuid;
	}
}
