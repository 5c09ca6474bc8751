/** Stand-in for Minecraft 1.20.1's ItemStack (intermediary name): only what this mod calls. */
package net.minecraft;

/** A stack of count items that take useDuration ticks to use. */
public record class_1799(int count, int useDuration) {
	public boolean method_7960() {
		return count <= 0;
	}

	public int method_7935() {
		return useDuration;
	}

	/** Using up an item takes one from the stack. */
	public class_1799 method_7910(class_1937 level, class_1309 user) {
		return new class_1799(count - 1, useDuration);
	}
}
