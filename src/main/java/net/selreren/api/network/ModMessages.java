/*
 * Static front for packet networking that hands registration and sending to one
 * MessageHandlerRegistry installed through setHandler. The registry can be set only once. Register
 * and every send method throw IllegalStateException until it is set, so setHandler must run before
 * registerStaticPackets or autoRegisterAllPackets. Packets are registered either with explicit
 * encoder, decoder and handler functions, or from a meta file listing class names. For the meta
 * file, each class's static encode, decode and handle methods are found by reflection and wrapped
 * as those same functions.
 */
package net.selreren.api.network;

import java.lang.reflect.Method;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.selreren.api.client.ClientPacketHandlers;
import net.selreren.api.network.variables.packets.PlayerVariablesSyncPacket;
import net.selreren.api.network.variables.packets.SavedDataSyncPacket;
import net.selreren.api.util.shared.MetaFileParser;
import net.minecraft.class_2540;
import net.minecraft.class_3222;

public final class ModMessages {

    /**
     * Shared by every static method; null until setHandler runs and never reset afterwards.
     */
    private static MessageHandlerRegistry handler;

    public static void setHandler(MessageHandlerRegistry h) {
        // A second call throws instead of replacing the registry already in use.
        if (handler != null) {
            throw new IllegalStateException("ModMessages already initialized");
        }
        handler = h;
    }

    public static boolean hasHandler() {
        return handler != null;
    }

    public static <T> void register(
            Class<T> type,
            BiConsumer<T, class_2540> encoder,
            Function<class_2540, T> decoder,
            MessageHandler<T> handlerFunc,
            MessageDirection direction
    ) {
        if (handler == null) {
            throw new IllegalStateException("ModMessages handler not initialized");
        }
        handler.register(type, encoder, decoder, handlerFunc, direction);
    }

    public static <T> void sendToPlayer(class_3222 player, T message) {
        if (handler == null) {
            throw new IllegalStateException("ModMessages handler not initialized");
        }
        handler.sendToPlayer(player, message);
    }

    public static <T> void sendToServer(T message) {
        if (handler == null) {
            throw new IllegalStateException("ModMessages handler not initialized");
        }
        handler.sendToServer(message);
    }

    public static <T> void sendToAll(T message) {
        if (handler == null) {
            throw new IllegalStateException("ModMessages handler not initialized");
        }
        handler.sendToAll(message);
    }

    public interface MessageHandlerRegistry {

        <T> void register(
                Class<T> type,
                BiConsumer<T, class_2540> encoder,
                Function<class_2540, T> decoder,
                MessageHandler<T> handler,
                MessageDirection direction
        );

        <T> void sendToPlayer(class_3222 player, T message);

        <T> void sendToServer(T message);

        <T> void sendToAll(T message);
    }

    /**
     * Called with the decoded message and a context supplier whose type is left to the registry
     * implementation.
     */
    public interface MessageHandler<T> {
        void handle(T message, Supplier<?> context);
    }

    /**
     * Registers the two sync packets as client-bound with explicit method references; their
     * handlers ignore the context and pass only the message on.
     */
    public static void registerStaticPackets() {
        register(
                SavedDataSyncPacket.class,
                SavedDataSyncPacket::encode,
                SavedDataSyncPacket::decode,
                (msg, ctx) -> ClientPacketHandlers.handleSavedDataSync(msg),
                MessageDirection.CLIENTBOUND
        );

        register(
                PlayerVariablesSyncPacket.class,
                PlayerVariablesSyncPacket::encode,
                PlayerVariablesSyncPacket::decode,
                (msg, ctx) -> ClientPacketHandlers.handlePlayerVariablesSync(msg),
                MessageDirection.CLIENTBOUND
        );
    }

    @SuppressWarnings("unchecked")
    public static void autoRegisterAllPackets() {
        // Reads the PACKET entries of the meta file; with no such key the list is empty and
        // nothing is registered. The cast assumes the parser stores that value as a list of
        // strings.
        List<String> lines = (List<String>) MetaFileParser.parse("META-INF/oblivious-meta.obvm")
                .getOrDefault("PACKET", List.of());

        for (String line : lines) {
            try {
                // Each entry is a class name, optionally followed by a pipe and a MessageDirection
                // constant. For example, "x.y.FooPacket|CLIENTBOUND" gives CLIENTBOUND, while
                // "x.y.FooPacket" alone gives BOTH.
                String[] parts = line.split("\\|");
                String className = parts[0];

                MessageDirection direction = parts.length >= 2
                        ? MessageDirection.valueOf(parts[1])
                        : MessageDirection.BOTH;

                // An unknown class, unknown direction name or missing method throws here or in
                // registerPacket, and the catch below logs that line and continues with the next
                // one.
                Class<?> clazz = Class.forName(className);

                registerPacket(clazz, direction);

            } catch (Exception e) {
                System.err.println("Failed to auto-register packet: " + line);
                e.printStackTrace();
            }
        }
    }

    /**
     * Looks up the three methods by exact parameter types once, at registration, so a missing
     * method fails now rather than when a packet arrives. getDeclaredMethod sees only methods
     * declared on the class itself, not inherited ones.
     */
    @SuppressWarnings("unchecked")
    private static <T> void registerPacket(Class<?> rawClass, MessageDirection direction) throws Exception {
        Class<T> clazz = (Class<T>) rawClass;

        Method encode;
        try {
            encode = clazz.getDeclaredMethod("encode", clazz, class_2540.class);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException("[Packet] Missing method: public static void encode(" +
                    clazz.getSimpleName() + ", FriendlyByteBuf)", e);
        }

        Method decode;
        try {
            decode = clazz.getDeclaredMethod("decode", class_2540.class);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException("[Packet] Missing method: public static " +
                    clazz.getSimpleName() + " decode(FriendlyByteBuf)", e);
        }

        Method handle;
        try {
            handle = clazz.getDeclaredMethod("handle", clazz, Supplier.class);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException("[Packet] Missing method: public static void handle(" +
                    clazz.getSimpleName() + ", Supplier)", e);
        }

        // Each wrapper invokes its method with a null receiver, so the methods must be static. Any
        // reflective failure, including an exception thrown by the packet method itself, is
        // rethrown as a RuntimeException naming the packet class.
        ModMessages.register(
                clazz,
                (msg, buf) -> {
                    try {
                        encode.invoke(null, msg, buf);
                    } catch (Exception ex) {
                        throw new RuntimeException("Failed to encode packet: " + clazz.getName(), ex);
                    }
                },
                buf -> {
                    try {
                        return (T) decode.invoke(null, buf);
                    } catch (Exception ex) {
                        throw new RuntimeException("Failed to decode packet: " + clazz.getName(), ex);
                    }
                },
                (msg, ctx) -> {
                    try {
                        handle.invoke(null, msg, ctx);
                    } catch (Exception ex) {
                        throw new RuntimeException("Failed to handle packet: " + clazz.getName(), ex);
                    }
                },
                direction
        );
    }
}
