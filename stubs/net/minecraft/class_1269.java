/** Stand-in for Minecraft 1.20.1's InteractionResult (intermediary name): only what this mod calls. */
package net.minecraft;

public enum class_1269 {
	field_5811
}
