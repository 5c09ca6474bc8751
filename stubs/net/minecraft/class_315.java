/** Stand-in for Minecraft 1.20.1's Options (intermediary name): only what this mod calls. */
package net.minecraft;

public class class_315 {
	private final class_7172<class_4063> cloudStatus = new class_7172<>(class_4063.field_18164);

	public class_7172<class_4063> method_42528() {
		return cloudStatus;
	}

	/** The default render distance, in chunks. */
	public int method_38521() {
		return 12;
	}
}
