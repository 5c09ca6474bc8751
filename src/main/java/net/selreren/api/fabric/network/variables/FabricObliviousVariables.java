/*
 * Stores variable objects by class and scope. MAP and WORLD values live in saved data on the
 * server and in plain maps on the client, while session and lifetime values live in per-player
 * maps. register must run first, as it supplies the no-argument constructor every lookup uses and,
 * for MAP and WORLD, the id that get(level) requires. The sync methods serialise server-side
 * values with ReflectionNBTHandler and send them through ModMessages as sync packets, and
 * setClientMapVar and setClientWorldVar fill the client maps.
 */
package net.selreren.api.fabric.network.variables;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.selreren.api.multiplatform.variables.VarScope;
import net.selreren.api.network.ModMessages;
import net.selreren.api.network.variables.ObliviousVariables;
import net.selreren.api.network.variables.ReflectionNBTHandler;
import net.selreren.api.network.variables.packets.PlayerVariablesSyncPacket;
import net.selreren.api.network.variables.packets.SavedDataSyncPacket;
import net.minecraft.class_1657;
import net.minecraft.class_18;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;

import org.jetbrains.annotations.NotNull;

public class FabricObliviousVariables implements ObliviousVariables.IPlatform {

    /**
     * Each supplier calls the class's no-argument constructor reflectively; a missing or failing
     * constructor surfaces as a RuntimeException when the supplier runs, not at register.
     */
    final Map<Class<?>, Supplier<?>> constructors = new HashMap<>();

    public final Map<Class<?>, VarScope> scopeMap = new HashMap<>();
    /**
     * Only MAP and WORLD classes get an entry; the value is both the saved-data name on the server
     * and the guard in get(level).
     */
    final Map<Class<?>, String> globalIds = new HashMap<>();
    /**
     * Session values are filled by get but never sent by either sync method; only lifetimeVars
     * entries are synced.
     */
    private final Map<class_1657, Map<Class<?>, Object>> sessionVars = new HashMap<>();
    final Map<class_1657, Map<Class<?>, Object>> lifetimeVars = new HashMap<>();
    private final Map<Class<?>, Object> clientMapVars = new HashMap<>();
    /**
     * Client WORLD values are kept per dimension key, so each dimension keeps its own instance of
     * a class.
     */
    private final Map<class_5321<class_1937>, Map<Class<?>, Object>> clientWorldVars = new HashMap<>();

    @Override public void init() {}

    @Override
    public <T> void register(Class<T> clazz, VarScope scope) {
        constructors.put(clazz, () -> {
            try {
                return clazz.getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });

        scopeMap.put(clazz, scope);

        // Example: a WORLD class named WorldFlags gets the id worldflags, while a player-scoped
        // class gets none, so get(level) rejects it as not registered.
        if (scope == VarScope.MAP || scope == VarScope.WORLD) {
            globalIds.put(clazz, clazz.getSimpleName().toLowerCase());
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T get(class_1936 level, Class<T> clazz, VarScope scope) {
        String id = globalIds.get(clazz);
        if (id == null) throw new IllegalStateException("Not registered: " + clazz);

        // SERVER
        if (level instanceof class_3218 server) {
            // MAP values are kept in the overworld's data storage, so every dimension shares them.
            class_3218 storage = scope == VarScope.MAP ? server.method_8503().method_30002() : server;
            // The first lambda loads an existing tag into a fresh instance and the supplier builds
            // an empty one, each wrapped in Saved under id. markDirtyAndGet then calls method_80
            // on every get and returns the held object.
            return (T) storage.method_17983().method_17924(tag -> {
                T inst = (T) constructors.get(clazz).get();
                ReflectionNBTHandler.load(inst, tag);
                return new Saved(inst, clazz);
            }, () -> new Saved(constructors.get(clazz).get(), clazz), id)
                    .markDirtyAndGet();
        }

        // CLIENT
        if (level instanceof class_1937 clientLevel) {
            Object o;
            switch (scope) {
                // A default instance is created lazily and stays until setClientMapVar replaces
                // it.
                case MAP -> o = clientMapVars.computeIfAbsent(clazz, c -> constructors.get(c).get());

                case WORLD -> {
                    class_5321<class_1937> dim = clientLevel.method_27983();
                    Map<Class<?>, Object> vars = clientWorldVars.computeIfAbsent(dim, k -> new HashMap<>());
                    o = vars.computeIfAbsent(clazz, c -> constructors.get(c).get());
                }
                default -> throw new IllegalStateException("Invalid scope on client: " + scope);
            }
            return (T) o;
        }

        throw new IllegalStateException("Invalid level on client");
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T get(class_1657 player, Class<T> clazz, VarScope scope) {
        Map<Class<?>, Object> map = switch (scope) {
            case PLAYER_SESSION -> sessionVars.computeIfAbsent(player, p -> new HashMap<>());
            case PLAYER_LIFETIME -> lifetimeVars.computeIfAbsent(player, p -> new HashMap<>());
            default -> throw new IllegalStateException("Invalid scope for player vars: " + scope);
        };
        // An unregistered class has no supplier, so constructors.get returns null and the lambda
        // throws NullPointerException.
        return (T) map.computeIfAbsent(clazz, c -> constructors.get(c).get());
    }

    @Override
    public void setClientMapVar(Class<?> clazz, Object value) {
        clientMapVars.put(clazz, value);
    }

    @Override
    public void setClientWorldVar(class_5321<class_1937> dimension, Class<?> clazz, Object value) {
        clientWorldVars.computeIfAbsent(dimension, d -> new HashMap<>()).put(clazz, value);
    }

    @Override
    public VarScope getScope(Class<?> clazz) {
        return scopeMap.get(clazz);
    }

    @Override
    public void sync(class_1936 level) {

        if (level instanceof class_3218 server) {
            for (Map.Entry<Class<?>, String> entry : globalIds.entrySet()) {
                Class<?> clazz = entry.getKey();
                try {
                    VarScope scope = scopeMap.get(clazz);
                    // globalIds keeps its entry when a class is later re-registered with a player
                    // scope, so the current scope is checked here.
                    if (scope != VarScope.MAP && scope != VarScope.WORLD) continue;

                    // Fetching through get also creates the saved data if absent and calls
                    // markDirtyAndGet.
                    Object var = get(server, clazz, scope);
                    class_2487 tag = ReflectionNBTHandler.save(var);

                    // MAP values go to every online player; the client keeps WORLD values under
                    // its own level's dimension, so they go only to the players in this level.
                    SavedDataSyncPacket packet = new SavedDataSyncPacket(clazz, tag);
                    if (scope == VarScope.WORLD) server.method_18456().forEach(p -> ModMessages.sendToPlayer(p, packet));
                    else ModMessages.sendToAll(packet);

                } catch (Exception e) {
                    // Failures are caught per class, so one failing variable does not stop the
                    // rest from syncing.
                    System.err.println("[FabricObliviousVariables] Failed to sync var: " + clazz.getName());
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void sync(class_1657 player) {
        if (player instanceof class_3222 sp) {
            // get is used rather than computeIfAbsent, so syncing a player with no lifetime values
            // creates no empty map.
            Map<Class<?>, Object> lifetime = lifetimeVars.get(player);
            if (lifetime == null) return;

            for (Map.Entry<Class<?>, Object> entry : lifetime.entrySet()) {
                try {
                    Class<?> clazz = entry.getKey();
                    Object var = entry.getValue();
                    class_2487 tag = ReflectionNBTHandler.save(var);

                    ModMessages.sendToPlayer(sp, new PlayerVariablesSyncPacket(clazz, tag));

                } catch (Exception e) {
                    System.err.println("[FabricObliviousVariables] Failed to sync player var: " + entry.getKey().getName());
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Saved-data wrapper holding one variable object, which method_75 writes out through
     * ReflectionNBTHandler.
     */
    private static class Saved extends class_18 {
        private final Object data;
        private final Class<?> clazz;

        public Saved(Object data, Class<?> clazz) {
            this.data = data;
            this.clazz = clazz;
        }

        public Object markDirtyAndGet() {
            this.method_80();
            return data;
        }

        @Override
        public @NotNull class_2487 method_75(class_2487 tag) {
            // The incoming tag is ignored, and a new tag from ReflectionNBTHandler.save is
            // returned instead.
            return ReflectionNBTHandler.save(data);
        }
    }
}
