/*
 * Static slot for one MinecraftServer. get gives null before set runs, and each set overwrites it.
 */
package net.selreren.api.fabric.server;

import net.minecraft.server.MinecraftServer;

/**
 * The running server, set once it has started.
 */
public final class FabricServerRef {
	private static MinecraftServer server;

	public static void set(MinecraftServer started) {
		server = started;
	}

	public static MinecraftServer get() {
		return server;
	}
}
