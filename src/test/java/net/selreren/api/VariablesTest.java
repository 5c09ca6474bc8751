/*
 * Checks stored variables through ObliviousVariables and DynamicTimeAPI on the server and on the
 * client the launcher set up. A map variable set in one level shows up on the client and in the
 * nether. A lifetime player variable survives leaving, rejoining and a respawn copy, while a
 * session one resets. The day and night lengths are split, repaired and synced.
 */
package net.selreren.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import host.Launcher;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.selreren.api.network.variables.ObliviousVariables;
import net.selreren.api.v1.time.DynamicTimeAPI;
import net.selreren.api.v1.time.data.WorldTimeVariables;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_638;

class VariablesTest {
	@Test
	void mapVariableSetOnServerReachesTheClient() {
		class_3218 level = TestMod.level();
		ObliviousVariables.getMapVars(level, TestMod.MapVars.class).value = 7;
		// The client level is read only after this explicit sync, so the test covers the sent
		// value arriving on the client.
		ObliviousVariables.sync(TestMod.MapVars.class, level);
		assertEquals(7, ObliviousVariables.getMapVars(class_310.method_1551().field_1687, TestMod.MapVars.class).value);
		// The nether also reads 7, so this map variable is shared across levels rather than kept
		// per level.
		assertEquals(7, ObliviousVariables.getMapVars(TestMod.nether(), TestMod.MapVars.class).value);
	}

	@Test
	void lifetimeVariableSurvivesLeavingAndRespawnWhileSessionVariableStartsFresh() {
		class_3222 player = TestMod.player();
		ObliviousVariables.getPlayerVars(player, TestMod.LifetimeVars.class).score = 5;
		ObliviousVariables.getPlayerVars(player, TestMod.SessionVars.class).note = "seen";

		// Plays out a disconnect by hand: the Fabric event first, then removing the player from
		// the player list and from the level.
		ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(ClientPlayNetworking.connection, TestMod.SERVER);
		TestMod.SERVER.method_3760().method_14571().remove(player);
		TestMod.level().entities.remove(player);
		// The disconnect must have written the player's data file under the game directory, named
		// by UUID.
		assertTrue(Files.exists(FabricLoader.getInstance().getGameDir().resolve("playerdata/" + player.method_5667() + ".dat")));

		// Rejoining with the same UUID makes a new player object, and it must still report the
		// score set before leaving.
		class_3222 again = Launcher.join(TestMod.SERVER, player.method_5667());
		assertEquals(5, ObliviousVariables.getPlayerVars(again, TestMod.LifetimeVars.class).score);
		// The client's own player also sees 5, so joining must send player variables down.
		assertEquals(5, ObliviousVariables.getPlayerVars(class_310.method_1551().field_1724, TestMod.LifetimeVars.class).score);
		// The "seen" set before leaving is gone, and the initial empty note is back.
		assertEquals("", ObliviousVariables.getPlayerVars(again, TestMod.SessionVars.class).note);

		class_3222 respawned = new class_3222(TestMod.SERVER, TestMod.level(), player.method_5667());
		// false is Fabric's alive flag, the respawn-after-death case, in which the lifetime
		// variable must still be copied.
		ServerPlayerEvents.COPY_FROM.invoker().copyFromPlayer(again, respawned, false);
		assertEquals(5, ObliviousVariables.getPlayerVars(respawned, TestMod.LifetimeVars.class).score);
	}

	@Test
	void customDayNightCycleIsRepairedMappedAndSynced() {
		class_3218 level = TestMod.level();
		class_638 client = class_310.method_1551().field_1687;
		// An odd length of 5001 splits as 2500 day and 2501 night, with the spare tick going to
		// night.
		DynamicTimeAPI.setCycleLength(level, 5001);
		assertEquals(2500, DynamicTimeAPI.getDayLength(level));
		assertEquals(2501, DynamicTimeAPI.getNightLength(level));

		DynamicTimeAPI.setDayLength(level, 6000);
		DynamicTimeAPI.setNightLength(level, 18000);
		// 6000 + 18000 keeps the total at 24000, yet the cycle still counts as custom because the
		// split differs from 12000 and 12000.
		assertEquals(24000, DynamicTimeAPI.getCycleLength(level));
		assertTrue(DynamicTimeAPI.isCustomCycle(level));
		level.method_29199(15000);
		// 15000 is 9000 ticks into the 18000-tick night that starts at 6000, halfway through, and
		// the test expects 0.5.
		assertEquals(0.5f, DynamicTimeAPI.getSkyAnimationTime(level, 0), 1e-6f);
		// getDayTime returns the raw 15000 unchanged.
		assertEquals(15000, DynamicTimeAPI.getDayTime(level));
		// The client values are read without calling sync, so the setters must sync on their own.
		assertEquals(6000, DynamicTimeAPI.getDayLength(client));
		assertEquals(18000, DynamicTimeAPI.getNightLength(client));

		// Writing straight into the stored variable bypasses the setters. The day length then
		// reads as the default 12000, and the cycle becomes 12000 + 18000 = 30000 on both server
		// and client.
		ObliviousVariables.getWorldVars(level, WorldTimeVariables.class).dayLength = Integer.MAX_VALUE;
		assertEquals(12000, DynamicTimeAPI.getDayLength(level));
		assertEquals(30000, DynamicTimeAPI.getCycleLength(level));
		assertEquals(30000, DynamicTimeAPI.getCycleLength(client));

		DynamicTimeAPI.setDayLength(TestMod.nether(), 3000);
		// Changing the nether leaves the client's overworld day length at 12000, so time variables
		// are kept per level, unlike the map variable above.
		assertEquals(12000, DynamicTimeAPI.getDayLength(client));
	}
}
