/** Stand-in for Minecraft 1.20.1's ItemEntity (intermediary name): only what this mod calls. */
package net.minecraft;

public class class_1542 extends class_1297 {
	public class_1542(class_1937 level) {
		super(level);
	}
}
