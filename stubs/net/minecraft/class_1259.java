/** Stand-in for Minecraft 1.20.1's BossEvent (intermediary name): only what this mod calls. */
package net.minecraft;

public abstract class class_1259 {
	public enum class_1260 {}
	public enum class_1261 {}
}
