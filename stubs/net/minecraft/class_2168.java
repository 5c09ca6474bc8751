/** Stand-in for Minecraft 1.20.1's CommandSourceStack (intermediary name): only what this mod calls. */
package net.minecraft;

import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

public class class_2168 {
	private final MinecraftServer server;
	private final class_3218 level;

	public class_2168(MinecraftServer server, class_3218 level) {
		this.server = server;
		this.level = level;
	}

	public class_3218 method_9225() {
		return level;
	}

	public MinecraftServer method_9211() {
		return server;
	}

	public void method_9226(Supplier<class_2561> message, boolean broadcast) {
		// Only prints to standard output here; the broadcast flag is ignored.
		System.out.println(message.get().getString());
	}
}
