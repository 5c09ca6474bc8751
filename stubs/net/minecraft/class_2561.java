/** Stand-in for Minecraft 1.20.1's Component (intermediary name): only what this mod calls. */
package net.minecraft;

public interface class_2561 {
	String getString();

	/** Without the game's language files, a translatable text reads as its key and arguments. */
	static class_2561 method_43469(String key, Object... args) {
		return () -> key + java.util.Arrays.toString(args);
	}
}
