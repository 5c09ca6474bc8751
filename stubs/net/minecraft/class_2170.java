/** Stand-in for Minecraft 1.20.1's Commands (intermediary name): only what this mod calls. */
package net.minecraft;

public class class_2170 {
	public enum class_5364 {}
}
