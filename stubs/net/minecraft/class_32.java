/** Stand-in for Minecraft 1.20.1's LevelStorageSource (intermediary name): only what this mod calls. */
package net.minecraft;

public class class_32 {
	public class class_5143 {}
}
