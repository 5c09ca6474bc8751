/** Stand-in for the Fabric host: calls the entrypoints that fabric.mod.json files name, starts an integrated server, joins a player. */
package host;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;

public final class Launcher {
	public static void main(String[] args) throws Exception {
		class_3222 player = start().method_3760().method_14571().get(0);
		System.out.println("[host] player " + player.method_5667() + " joined " + player.method_37908().method_27983().location());
	}

	/** Every main entrypoint, then every client entrypoint, then the server with its levels and one player. */
	public static MinecraftServer start() throws IOException, ReflectiveOperationException {
		for (Object entrypoint : entrypoints("main")) ((ModInitializer) entrypoint).onInitialize();
		// Client entrypoints run right after the main ones in the same process; Fabric Loader runs
		// client entrypoints only in a client environment.
		for (Object entrypoint : entrypoints("client")) ((ClientModInitializer) entrypoint).onInitializeClient();
		MinecraftServer server = new MinecraftServer(FabricLoader.getInstance().getGameDir().resolve("world").toFile());
		ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(server);
		join(server, UUID.randomUUID());
		return server;
	}

	private static List<Object> entrypoints(String kind) throws IOException, ReflectiveOperationException {
		List<Object> found = new ArrayList<>();
		for (ModContainer mod : FabricLoader.getInstance().getAllMods()) {
			try (Reader reader = Files.newBufferedReader(mod.findPath("fabric.mod.json").orElseThrow())) {
				JsonObject entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
				if (entrypoints == null || !entrypoints.has(kind)) continue;
				for (JsonElement name : entrypoints.getAsJsonArray(kind)) {
					System.out.println("[host] " + kind + " entrypoint of " + mod.getMetadata().getId() + ": " + name.getAsString());
					// Each entry must be a plain class name with a no-argument constructor here;
					// Fabric Loader also accepts objects with an adapter, and field or method
					// references.
					found.add(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance());
				}
			}
		}
		return found;
	}

	/** Puts a player in the overworld, gives the client that level and its own player, and connects the two. */
	public static class_3222 join(MinecraftServer server, UUID uuid) {
		class_3218 level = server.method_3738().iterator().next();
		class_3222 player = new class_3222(server, level, uuid);
		level.entities.add(player);
		server.method_3760().method_14571().add(player);
		class_310 client = class_310.method_1551();
		client.field_1687 = new class_638(level.method_27983());
		client.field_1724 = new class_746(client.field_1687, uuid);
		ClientPlayNetworking.connection = new class_3244(player);
		// Passes null as the packet sender, which Fabric always supplies.
		ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(ClientPlayNetworking.connection, null, server);
		return player;
	}
}
