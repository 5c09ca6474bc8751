/*
 * Every call goes to one IPlatform, stored by set, which also runs its init immediately. Variables
 * are found by class and scope: levels for MAP and WORLD, and players for whichever scope getScope
 * reports for the class. The client handlers store values sent by the server through
 * setClientMapVar and setClientWorldVar.
 */
package net.selreren.api.network.variables;

import net.selreren.api.multiplatform.variables.VarScope;
import net.minecraft.class_1657;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_5321;

/**
 * Static front for the platform's variable storage.
 */
public final class ObliviousVariables {
    /**
     * Null until set runs. Until then, every static method here except get throws
     * NullPointerException.
     */
    private static IPlatform platform;

    public static void set(IPlatform impl) {
        platform = impl;
        // init runs after impl is stored, so code inside init that calls get() already sees it.
        impl.init();
    }

    public static IPlatform get() {
        return platform;
    }

    public static <T> void register(Class<T> clazz, VarScope scope) {
        platform.register(clazz, scope);
    }

    public static <T> T getWorldVars(class_1936 level, Class<T> clazz) {
        return platform.get(level, clazz, VarScope.WORLD);
    }

    public static <T> T getMapVars(class_1936 level, Class<T> clazz) {
        return platform.get(level, clazz, VarScope.MAP);
    }

    /**
     * Session or lifetime, as the class was registered.
     */
    public static <T> T getPlayerVars(class_1657 player, Class<T> clazz) {
        return platform.get(player, clazz, platform.getScope(clazz));
    }

    /**
     * Sends every MAP and WORLD variable of a server level to the players.
     */
    public static void sync(Class<?> clazz, class_1936 level) {
        platform.sync(level);
    }

    public static void sync(class_1657 player) {
        platform.sync(player);
    }

    public interface IPlatform {
        void init();

        <T> void register(Class<T> clazz, VarScope scope);

        <T> T get(class_1936 level, Class<T> clazz, VarScope scope);

        <T> T get(class_1657 player, Class<T> clazz, VarScope scope);

        void setClientMapVar(Class<?> clazz, Object value);

        void setClientWorldVar(class_5321<class_1937> dimension, Class<?> clazz, Object value);

        VarScope getScope(Class<?> clazz);

        void sync(class_1936 level);

        void sync(class_1657 player);
    }
}
