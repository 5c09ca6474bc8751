/** Stand-in for Minecraft 1.20.1's PreparableReloadListener (intermediary name): only what this mod calls. */
package net.minecraft;

public interface class_3302 {}
