/** Stand-in for Minecraft 1.20.1's TrapDoorBlock (intermediary name): only what this mod calls. */
package net.minecraft;

public class class_2533 extends class_2248 {
	private class_8177 type;
}
