/** Stand-in for Minecraft 1.20.1's PortalShape (intermediary name): only what this mod calls. */
package net.minecraft;

public class class_2424 {
	private class_1936 level;
	private class_2338 bottomLeft;
}
