/*
 * Checks that events reach the listeners TestMod registers. An event posted through
 * EventDispatcher comes back as changed by onHurt. Fabric's tick callbacks give Oblivious tick
 * events, starts before ends. Fabric's command, world-change and use-block callbacks become the
 * matching events. Every check reads TestMod.Listeners.SEEN, a list shared with all other tests,
 * so each test looks only at the newest event of a type or at the entries added after its own
 * start.
 */
package net.selreren.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.mojang.brigadier.CommandDispatcher;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerEntityWorldChangeEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.selreren.api.multiplatform.EventDispatcher;
import net.selreren.api.multiplatform.event.ObliviousEvent;
import net.selreren.api.multiplatform.event.block.BlockEvents;
import net.selreren.api.multiplatform.event.commands.CommandsEvents;
import net.selreren.api.multiplatform.event.entity.EntityEvents;
import net.selreren.api.multiplatform.event.living.LivingEvents;
import net.selreren.api.multiplatform.event.ticks.TickingEvents;
import net.minecraft.class_1269;
import net.minecraft.class_2168;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3965;

class EventsTest {
	/**
	 * Reducing to the second element of each pair leaves the last matching event. If none was
	 * seen, orElseThrow throws NoSuchElementException and the test fails.
	 */
	private static <T extends ObliviousEvent> T lastSeen(Class<T> type) {
		List<ObliviousEvent> seen = TestMod.Listeners.SEEN;
		return type.cast(seen.stream().filter(type::isInstance).reduce((first, second) -> second).orElseThrow());
	}

	@Test
	void listenerFromMetaFileChangesOrCancelsWhatThePosterReadsBack() {
		// onHurt halves 30 to 15, which is not over 100, so the event is not cancelled.
		LivingEvents.LivingHurt hurt = EventDispatcher.post(new LivingEvents.LivingHurt(TestMod.player(), null, 30));
		assertEquals(15, hurt.getAmount());
		assertFalse(hurt.isCancelled());
		// assertSame shows the poster gets back the very object the listeners saw, not a copy.
		assertSame(hurt, lastSeen(LivingEvents.LivingHurt.class));
		// 500 halves to 250, which is over 100, so onHurt cancels it.
		assertTrue(EventDispatcher.post(new LivingEvents.LivingHurt(TestMod.player(), null, 500)).isCancelled());
	}

	/**
	 * Labels a tick event by class name and phase, for example "ServerTick START", and gives null
	 * for other events so the caller can drop them. Each tick type is matched on its own to call
	 * its own getPhase.
	 */
	private static String phase(ObliviousEvent event) {
		Object phase = event instanceof TickingEvents.ServerTick tick ? tick.getPhase()
				: event instanceof TickingEvents.LevelTick tick ? tick.getPhase()
				: event instanceof TickingEvents.PlayerTick tick ? tick.getPhase()
				: event instanceof TickingEvents.ClientTick tick ? tick.getPhase() : null;
		return phase == null ? null : event.getClass().getSimpleName() + " " + phase;
	}

	@Test
	void ticksArePostedStartThenEnd() {
		// Marks where the shared list ends, so events from earlier tests are ignored.
		int from = TestMod.Listeners.SEEN.size();
		class_3218 level = TestMod.level();
		ServerTickEvents.START_SERVER_TICK.invoker().onStartTick(TestMod.SERVER);
		ServerTickEvents.START_WORLD_TICK.invoker().onStartTick(level);
		ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(level);
		ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(TestMod.SERVER);
		ClientTickEvents.START_CLIENT_TICK.invoker().onStartTick(class_310.method_1551());
		ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(class_310.method_1551());

		// distinct keeps only the first occurrence of each label, so repeats such as one
		// PlayerTick per player in the level are counted once and only the order of first
		// appearance is compared.
		List<String> ticks = TestMod.Listeners.SEEN.subList(from, TestMod.Listeners.SEEN.size()).stream()
				.map(EventsTest::phase).filter(name -> name != null).distinct().toList();
		// PlayerTick START and END are expected between the LevelTick events even though no player
		// callback is invoked, so the world tick callbacks must post them.
		assertEquals(List.of("ServerTick START", "LevelTick START", "PlayerTick START", "LevelTick END", "PlayerTick END",
				"ServerTick END", "ClientTick START", "ClientTick END"), ticks);
		// The client tick must also reach ClientListeners, whose list is kept apart from the
		// common one.
		assertTrue(TestMod.ClientListeners.SEEN.stream().anyMatch(TickingEvents.ClientTick.class::isInstance));
	}

	@Test
	void fabricCallbacksReachListeners() {
		CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
		// Null registry access and environment are enough because only the dispatcher is checked
		// afterwards.
		CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, null);
		// assertSame shows the event carries the dispatcher that Fabric passed, not a new one.
		assertSame(dispatcher, lastSeen(CommandsEvents.RegisterCommandsEvent.class).getDispatcher());

		class_3218 level = TestMod.level();
		// The same player and level fill both the old and new slots, so the event must carry
		// exactly these objects.
		ServerEntityWorldChangeEvents.AFTER_ENTITY_CHANGE_WORLD.invoker().afterChangeWorld(TestMod.player(), TestMod.player(), level, level);
		EntityEvents.EntityJoinLevel joined = lastSeen(EntityEvents.EntityJoinLevel.class);
		assertSame(TestMod.player(), joined.getEntity());
		assertSame(level, joined.getLevel());

		class_2338 pos = new class_2338(1, 64, 1);
		// The block is placed first so the event's state can be compared with what the level
		// actually holds at that position.
		level.method_8501(pos, new class_2680(class_2246.field_10382));
		// The use-block callback must return exactly this constant, and on the way it must post
		// BlockToolModification for the hit position.
		assertSame(class_1269.field_5811, UseBlockCallback.EVENT.invoker().interact(TestMod.player(), level, null, new class_3965(pos)));
		BlockEvents.BlockToolModification used = lastSeen(BlockEvents.BlockToolModification.class);
		assertEquals(pos, used.getPos());
		assertEquals(level.method_8320(pos), used.getState());
	}
}
