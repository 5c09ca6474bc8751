/** Stand-in for Minecraft 1.20.1's Mob (intermediary name): only what this mod calls. */
package net.minecraft;

public abstract class class_1308 extends class_1309 {
	protected class_1308(class_1937 level) {
		super(level);
	}
}
