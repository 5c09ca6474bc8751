/** Stand-in for Minecraft 1.20.1's MobSpawnType (intermediary name): only what this mod calls. */
package net.minecraft;

/**
 * No constants, unlike the game's enum.
 */
public enum class_3730 {}
