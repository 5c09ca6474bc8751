/** Stand-in for Minecraft 1.20.1's DimensionType (intermediary name): only what this mod calls. */
package net.minecraft;

public class class_2874 {}
