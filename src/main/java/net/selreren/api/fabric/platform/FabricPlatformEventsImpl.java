/*
 * Bridges Fabric callbacks into the shared EventDispatcher: each registered listener builds one of
 * the multiplatform event objects from the callback's arguments and posts it. Server, client and
 * common listeners are registered by separate methods, so each group only exists once its method
 * is called, and calling a method twice registers its listeners twice. No listener reads a result
 * back from a posted event; the block-use callback returns a fixed value instead.
 */
package net.selreren.api.fabric.platform;

import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerEntityWorldChangeEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.selreren.api.fabric.mixin.accessor.BossHealthOverlayAccessor;
import net.selreren.api.multiplatform.EventDispatcher;
import net.selreren.api.multiplatform.event.block.BlockEvents;
import net.selreren.api.multiplatform.event.boss.BossBarEvents;
import net.selreren.api.multiplatform.event.commands.CommandsEvents;
import net.selreren.api.multiplatform.event.entity.EntityEvents;
import net.selreren.api.multiplatform.event.ticks.TickingEvents;
import net.selreren.api.multiplatform.platform.PlatformEvents;
import net.minecraft.class_1259;
import net.minecraft.class_1269;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_337;
import net.minecraft.class_345;

public class FabricPlatformEventsImpl implements PlatformEvents.IPlatformEvents {
    @Override
    public void registerServerEvents() {
        ServerTickEvents.START_SERVER_TICK.register(
                server -> EventDispatcher.post(new TickingEvents.ServerTick(server, TickingEvents.Phase.START))
        );
        ServerTickEvents.END_SERVER_TICK.register(
                server -> EventDispatcher.post(new TickingEvents.ServerTick(server, TickingEvents.Phase.END))
        );

        // At the start of a world tick the LevelTick is posted first, then one PlayerTick for each
        // element of method_18456, so player START listeners run after the level's START; the END
        // handler keeps the same level-then-player order.
        ServerTickEvents.START_WORLD_TICK.register(world -> {
            EventDispatcher.post(new TickingEvents.LevelTick(world, TickingEvents.Phase.START));
            world.method_18456().forEach(p -> EventDispatcher.post(new TickingEvents.PlayerTick(p, TickingEvents.Phase.START)));
        });
        ServerTickEvents.END_WORLD_TICK.register(world -> {
            EventDispatcher.post(new TickingEvents.LevelTick(world, TickingEvents.Phase.END));
            world.method_18456().forEach(p -> EventDispatcher.post(new TickingEvents.PlayerTick(p, TickingEvents.Phase.END)));
        });
    }

    @Override
    public void registerClientEvents() {
        // The client argument is not used; both tick phases build their event from
        // class_310.method_1551() instead.
        ClientTickEvents.START_CLIENT_TICK.register(
                client -> EventDispatcher.post(new TickingEvents.ClientTick(class_310.method_1551(), TickingEvents.Phase.START))
        );
        ClientTickEvents.END_CLIENT_TICK.register(
                client -> EventDispatcher.post(new TickingEvents.ClientTick(class_310.method_1551(), TickingEvents.Phase.END))
        );
    }

    @Override
    public void registerCommonEvents() {
        // Only the command dispatcher reaches RegisterCommandsEvent; registryAccess and selection
        // are dropped.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, selection) -> {
            EventDispatcher.post(new CommandsEvents.RegisterCommandsEvent(dispatcher));
        });
        // EntityJoinLevel gets the first entity argument and the destination; newEntity and origin
        // are not passed on.
        ServerEntityWorldChangeEvents.AFTER_ENTITY_CHANGE_WORLD.register((entity, newEntity, origin, destination) -> {
            EventDispatcher.post(new EntityEvents.EntityJoinLevel(entity, destination));
        });
        // Every block use posts BlockToolModification with the state read at the hit position. It
        // then returns class_1269.field_5811 unconditionally, so nothing a listener does to the
        // event changes the callback's result.
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            class_2338 pos = hitResult.method_17777();
            class_2680 state = world.method_8320(pos);
            EventDispatcher.post(new BlockEvents.BlockToolModification(world, pos, state));
            return class_1269.field_5811;
        });

        // Runs on every HUD render, so each boss bar is re-posted every frame whether or not its
        // values changed; with an empty map nothing is posted, and tickDelta is ignored.
        HudRenderCallback.EVENT.register((matrices, tickDelta) -> {
            class_310 minecraft = class_310.method_1551();
            class_337 bossOverlay = minecraft.field_1705.method_1740();
            // The cast only works because the BossHealthOverlayAccessor mixin is applied to the
            // overlay's class; the map is iterated live, not copied.
            Map<UUID, class_345> events = ((BossHealthOverlayAccessor) bossOverlay).getEvents();

            for (class_345 bossEvent : events.values()) {
                UUID id = bossEvent.method_5407();
                class_2561 name = bossEvent.method_5414();
                float progress = bossEvent.method_5412();
                class_1259.class_1260 color = bossEvent.method_5420();
                class_1259.class_1261 overlay = bossEvent.method_5415();

                EventDispatcher.post(new BossBarEvents.BossBarClientUpdate(id, name, progress, color, overlay));
            }
        });
    }
}
