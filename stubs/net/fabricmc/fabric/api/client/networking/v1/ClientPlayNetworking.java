/** Stand-in for Fabric API's ClientPlayNetworking: the client end of the one loopback connection in this JVM. */
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3244;
import net.minecraft.class_634;

public final class ClientPlayNetworking {
	private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();
	/** The server side of the connection; the launcher sets it when its player joins. */
	public static class_3244 connection;

	public static boolean registerGlobalReceiver(class_2960 id, PlayChannelHandler handler) {
		return RECEIVERS.putIfAbsent(id, handler) == null;
	}

	public static void send(class_2960 id, class_2540 buf) {
		ServerPlayNetworking.receive(connection, id, buf);
	}

	/** Hands what the server sent to the client's receiver for that id; a channel without one drops it. */
	public static void receive(class_2960 id, class_2540 buf) {
		PlayChannelHandler handler = RECEIVERS.get(id);
		if (handler != null) {
			// This stub passes null for the handler and response sender; Fabric API passes the
			// client's connection handler and a sender.
			handler.receive(class_310.method_1551(), null, buf, null);
		}
	}

	public interface PlayChannelHandler {
		void receive(class_310 client, class_634 handler, class_2540 buf, PacketSender responseSender);
	}
}
