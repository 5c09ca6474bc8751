/** Stand-in for Minecraft 1.20.1's Minecraft (intermediary name): only what this mod calls. */
package net.minecraft;

/** The one client of this JVM; work handed to execute runs at once. */
public class class_310 {
	private static final class_310 INSTANCE = new class_310();
	public class_638 field_1687;
	public class_746 field_1724;
	public final class_315 field_1690 = new class_315();
	public final class_329 field_1705 = new class_329();
	private final class_3304 resourceManager = new class_3304();

	public static class_310 method_1551() {
		return INSTANCE;
	}

	public class_3304 method_1478() {
		return resourceManager;
	}

	public void execute(Runnable task) {
		task.run();
	}
}
