/** Stand-in for Minecraft 1.20.1's CloudStatus (intermediary name): only what this mod calls. */
package net.minecraft;

public enum class_4063 {
	field_18162, field_18163, field_18164
}
