/** Stand-in for Minecraft 1.20.1's Gui (intermediary name): only what this mod calls. */
package net.minecraft;

public class class_329 {
	private final class_337 bossOverlay = new class_337();

	public class_337 method_1740() {
		return bossOverlay;
	}
}
