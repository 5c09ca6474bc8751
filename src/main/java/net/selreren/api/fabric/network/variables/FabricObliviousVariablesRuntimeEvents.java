/*
 * Hooks Fabric server player events to the lifetime map of FabricObliviousVariables, which is
 * keyed by player object. Join loads stored values into the map and then syncs. Disconnect removes
 * the entry and saves it. COPY_FROM moves the entry so the replacement player object still finds
 * it.
 */
package net.selreren.api.fabric.network.variables;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.selreren.api.fabric.data.PlayerDataStorage;
import net.selreren.api.network.variables.ObliviousVariables;
import net.minecraft.class_3222;

public final class FabricObliviousVariablesRuntimeEvents {
    /**
     * On join, lifetime variables are loaded from PlayerDataStorage and sent to the player with the
     * level's variables; on disconnect they are saved; on respawn the new player object keeps them.
     */
    public static void register() {
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            // The cast holds only if ObliviousVariables.set was given a FabricObliviousVariables;
            // otherwise join throws ClassCastException.
            FabricObliviousVariables vars = (FabricObliviousVariables) ObliviousVariables.get();
            class_3222 player = handler.field_14140;
            // Merging with putAll means loaded values replace same-class entries already present
            // and leave the others.
            vars.lifetimeVars.computeIfAbsent(player, p -> new HashMap<>())
                    .putAll(PlayerDataStorage.load(player, vars.constructors));
            vars.sync(player);
            vars.sync(player.method_37908());
        });
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
            FabricObliviousVariables vars = (FabricObliviousVariables) ObliviousVariables.get();
            PlayerDataStorage.save(handler.field_14140, vars.lifetimeVars.remove(handler.field_14140), vars.constructors);
        });
        ServerPlayerEvents.COPY_FROM.register((oldPlayer, newPlayer, alive) -> {
            FabricObliviousVariables vars = (FabricObliviousVariables) ObliviousVariables.get();
            Map<Class<?>, Object> lifetime = vars.lifetimeVars.remove(oldPlayer);
            // A null entry is skipped, so no null value is stored under the new player.
            if (lifetime != null) vars.lifetimeVars.put(newPlayer, lifetime);
        });
    }
}
