/** Stand-in for Minecraft 1.20.1's Camera (intermediary name): only what this mod calls. */
package net.minecraft;

public class class_4184 {
	private final class_1297 entity;
	private final class_2338 blockPosition;

	/**
	 * Fixed; real cameras update these every frame.
	 */
	public class_4184(class_1297 entity, class_2338 blockPosition) {
		this.entity = entity;
		this.blockPosition = blockPosition;
	}

	public class_1297 method_19331() {
		return entity;
	}

	public class_2338 method_19328() {
		return blockPosition;
	}
}
