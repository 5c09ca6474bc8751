/** Stand-in for Minecraft 1.20.1's BlockState (intermediary name): only what this mod calls. */
package net.minecraft;

public record class_2680(class_2248 block) {
	public boolean method_27852(class_2248 other) {
		return block == other;
	}
}
