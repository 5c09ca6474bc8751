/** Stand-in for Minecraft 1.20.1's BlockPos (intermediary name): only what this mod calls. */
package net.minecraft;

public record class_2338(int x, int y, int z) {}
