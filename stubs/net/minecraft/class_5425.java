/** Stand-in for Minecraft 1.20.1's ServerLevelAccessor (intermediary name): only what this mod calls. */
package net.minecraft;

public interface class_5425 extends class_1936 {}
