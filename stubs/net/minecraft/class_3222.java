/** Stand-in for Minecraft 1.20.1's ServerPlayer (intermediary name): only what this mod calls. */
package net.minecraft;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
	public final MinecraftServer field_13995;

	public class_3222(MinecraftServer server, class_3218 level, UUID uuid) {
		super(level, uuid);
		this.field_13995 = server;
	}
}
