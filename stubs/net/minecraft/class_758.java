/** Stand-in for Minecraft 1.20.1's FogRenderer (intermediary name): only what this mod calls. */
package net.minecraft;

public class class_758 {
	private static float field_4032;
	private static float field_4033;
	private static float field_4034;

	/**
	 * No constants, unlike the game's nested enum.
	 */
	public enum class_4596 {}
}
