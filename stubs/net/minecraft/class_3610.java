/** Stand-in for Minecraft 1.20.1's FluidState (intermediary name): only what this mod calls. */
package net.minecraft;

public record class_3610(boolean empty) {
	public boolean method_15769() {
		return empty;
	}
}
