/*
 * Starts the game when a test first touches TestMod and gives tests the running server, its first
 * two levels and the connected player. Its nested classes are the listeners, packet and variable
 * holders that the game finds, so their public static methods and fields are what the setup calls.
 * The recording lists are CopyOnWriteArrayLists shared by every test class, so tests filter them
 * or take the newest entry instead of expecting them empty.
 */
package net.selreren.api;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

import host.Launcher;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.selreren.api.multiplatform.event.ObliviousEvent;
import net.selreren.api.multiplatform.event.living.LivingEvents;
import net.selreren.api.multiplatform.event.setup.RegisterClientReloadListenersEvents;
import net.minecraft.class_2540;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_3302;
import net.minecraft.server.MinecraftServer;

/**
 * The mod as the launcher starts it, once for every test, with the listeners, packet and variables
 * that src/test/resources/META-INF/oblivious-meta.obvm names.
 */
final class TestMod {
	static final MinecraftServer SERVER;

	static {
		try {
			// Launcher.start runs in the static initializer, so it runs once per JVM, however many
			// tests use TestMod.
			SERVER = Launcher.start();
		} catch (Exception e) {
			// After this error, every later use of TestMod fails with NoClassDefFoundError, so one
			// startup failure fails all the tests.
			throw new ExceptionInInitializerError(e);
		}
	}

	static class_3218 level() {
		// The first level the server iterates, the same one Launcher.join puts players in.
		return SERVER.method_3738().iterator().next();
	}

	/** The level after the overworld. */
	static class_3218 nether() {
		// Needs at least two levels; with only one, the second next throws NoSuchElementException.
		Iterator<class_3218> levels = SERVER.method_3738().iterator();
		levels.next();
		return levels.next();
	}

	/** The player at the server end of the connection; a test may join a new one. */
	static class_3222 player() {
		// Reads whichever connection is current, so after a rejoin this returns the new player
		// object.
		return ClientPlayNetworking.connection.field_14140;
	}

	public static class Listeners {
		static final List<ObliviousEvent> SEEN = new CopyOnWriteArrayList<>();

		public static void onAny(ObliviousEvent event) {
			SEEN.add(event);
		}

		/** Halves the damage, and cancels what would still be over 100. */
		public static void onHurt(LivingEvents.LivingHurt event) {
			event.setAmount(event.getAmount() / 2);
			// Checked after halving, so only damage over 200 before halving is cancelled: 500
			// becomes 250 and is cancelled, 30 becomes 15 and is not.
			if (event.getAmount() > 100) event.setCancelled(true);
		}
	}

	public static class ClientListeners {
		static final List<ObliviousEvent> SEEN = new CopyOnWriteArrayList<>();
		/**
		 * An anonymous instance with no overrides; StartTest looks for it by identity.
		 */
		static final class_3302 RELOAD = new class_3302() {};

		public static void onAny(ObliviousEvent event) {
			SEEN.add(event);
		}

		public static void onReload(RegisterClientReloadListenersEvents event) {
			event.registerReloadListener(RELOAD);
		}
	}

	public record Ping(String text) {
		static final List<String> RECEIVED = new CopyOnWriteArrayList<>();

		public static void encode(Ping ping, class_2540 buf) {
			buf.method_10814(ping.text);
		}

		public static Ping decode(class_2540 buf) {
			return new Ping(buf.method_19772());
		}

		public static void handle(Ping ping, Supplier<?> context) {
			// A class_3244 context means the server handled the ping; any other context counts as
			// the client.
			RECEIVED.add(ping.text + (context.get() instanceof class_3244 ? " on server" : " on client"));
		}
	}

	public static class MapVars {
		public int value;
	}

	public static class LifetimeVars {
		public int score;
	}

	public static class SessionVars {
		/**
		 * The empty initial note is what VariablesTest expects after a rejoin, proving session
		 * variables start fresh.
		 */
		public String note = "";
	}
}
