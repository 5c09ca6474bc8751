/** Stand-in for Minecraft 1.20.1's SavedData (intermediary name): only what this mod calls. */
package net.minecraft;

public abstract class class_18 {
	/** Marks the data as changed; saving is the game's work, which this stand-in leaves out. */
	public void method_80() {}

	public abstract class_2487 method_75(class_2487 tag);
}
