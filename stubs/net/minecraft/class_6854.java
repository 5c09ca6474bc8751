/** Stand-in for Minecraft 1.20.1's FogShape (intermediary name): only what this mod calls. */
package net.minecraft;

public enum class_6854 {
	field_36350, field_36351
}
