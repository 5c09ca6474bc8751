/** Stand-in for Minecraft 1.20.1's CommandBuildContext (intermediary name): only what this mod calls. */
package net.minecraft;

public interface class_7157 {}
