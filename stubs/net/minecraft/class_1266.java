/** Stand-in for Minecraft 1.20.1's DifficultyInstance (intermediary name): only what this mod calls. */
package net.minecraft;

public class class_1266 {}
