/** Stand-in for Minecraft 1.20.1's LocalPlayer (intermediary name): only what this mod calls. */
package net.minecraft;

import java.util.UUID;

public class class_746 extends class_1657 {
	public class_746(class_638 level, UUID uuid) {
		super(level, uuid);
	}
}
