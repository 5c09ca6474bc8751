/** Stand-in for Minecraft 1.20.1's LevelAccessor (intermediary name): only what this mod calls. */
package net.minecraft;

public interface class_1936 {}
