/** Stand-in for Minecraft 1.20.1's ClientLevel (intermediary name): only what this mod calls. */
package net.minecraft;

public class class_638 extends class_1937 {
	public class_638(class_5321<class_1937> dimension) {
		super(dimension);
	}
}
