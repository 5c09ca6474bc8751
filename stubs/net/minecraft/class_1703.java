/** Stand-in for Minecraft 1.20.1's AbstractContainerMenu (intermediary name): only what this mod calls. */
package net.minecraft;

public abstract class class_1703 {}
