/** Stand-in for Fabric API's ServerPlayNetworking: the server end of the one loopback connection in this JVM. */
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
	private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

	public static boolean registerGlobalReceiver(class_2960 id, PlayChannelHandler handler) {
		return RECEIVERS.putIfAbsent(id, handler) == null;
	}

	/** Reaches the client only when the player is the one at the other end of the connection. */
	public static void send(class_3222 player, class_2960 id, class_2540 buf) {
		if (ClientPlayNetworking.connection != null && ClientPlayNetworking.connection.field_14140 == player) {
			ClientPlayNetworking.receive(id, buf);
		}
	}

	/** Hands what the client sent to the server's receiver for that id; a channel without one drops it. */
	public static void receive(class_3244 connection, class_2960 id, class_2540 buf) {
		PlayChannelHandler handler = RECEIVERS.get(id);
		if (handler != null) {
			// This stub passes null as the response sender; Fabric API passes one for replying to
			// that player.
			handler.receive(connection.field_14140.field_13995, connection.field_14140, connection, buf, null);
		}
	}

	public interface PlayChannelHandler {
		void receive(MinecraftServer server, class_3222 player, class_3244 handler, class_2540 buf, PacketSender responseSender);
	}
}
