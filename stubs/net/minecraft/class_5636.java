/** Stand-in for Minecraft 1.20.1's FogType (intermediary name): only what this mod calls. */
package net.minecraft;

/**
 * The game has four fog types; this lists three.
 */
public enum class_5636 {
	field_27885, field_27886, field_27888
}
