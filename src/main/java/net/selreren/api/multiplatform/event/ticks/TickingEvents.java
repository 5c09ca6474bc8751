/*
 * Tick events for the server, a level, a player and the client, each pairing its subject with a
 * Phase. One event type covers both phases. A listener meant to act once per tick must check
 * getPhase, or it acts twice when a tick is posted at START and at END.
 */
package net.selreren.api.multiplatform.event.ticks;

import net.selreren.api.multiplatform.event.ObliviousEvent;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public final class TickingEvents {
	/**
	 * For example, a listener guarded by getPhase() == Phase.END runs once for a tick that is
	 * posted at both START and END.
	 */
	public enum Phase {
		START,
		END
	}

	public static class ServerTick extends ObliviousEvent {
		private final MinecraftServer server;
		private final Phase phase;

		public ServerTick(MinecraftServer server, Phase phase) {
			this.server = server;
			this.phase = phase;
		}

		public MinecraftServer getServer() {
			return server;
		}

		public Phase getPhase() {
			return phase;
		}
	}

	/**
	 * Its level is typed class_3218, so listeners receive that type directly without casting.
	 */
	public static class LevelTick extends ObliviousEvent {
		private final class_3218 level;
		private final Phase phase;

		public LevelTick(class_3218 level, Phase phase) {
			this.level = level;
			this.phase = phase;
		}

		public class_3218 getLevel() {
			return level;
		}

		public Phase getPhase() {
			return phase;
		}
	}

	public static class PlayerTick extends ObliviousEvent {
		private final class_3222 player;
		private final Phase phase;

		public PlayerTick(class_3222 player, Phase phase) {
			this.player = player;
			this.phase = phase;
		}

		public class_3222 getPlayer() {
			return player;
		}

		public Phase getPhase() {
			return phase;
		}
	}

	public static class ClientTick extends ObliviousEvent {
		private final class_310 client;
		private final Phase phase;

		public ClientTick(class_310 client, Phase phase) {
			this.client = client;
			this.phase = phase;
		}

		public class_310 getClient() {
			return client;
		}

		public Phase getPhase() {
			return phase;
		}
	}
}
