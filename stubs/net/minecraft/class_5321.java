/** Stand-in for Minecraft 1.20.1's ResourceKey (intermediary name): only what this mod calls. */
package net.minecraft;

/**
 * Equal by location alone; the game's keys also carry a registry.
 */
public record class_5321<T>(class_2960 location) {}
