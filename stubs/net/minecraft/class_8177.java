/** Stand-in for Minecraft 1.20.1's BlockSetType (intermediary name): only what this mod calls. */
package net.minecraft;

public class class_8177 {}
