/*
 * Registers message types for sending over Fabric networking, keying each by the identifier
 * obliviouscore:<lowercased simple class name>. register records the encoder for later sends and
 * installs receivers for the chosen direction. Those receivers decode on arrival and hand the
 * message to its handler on the client or server thread. The send methods look up the encoder by
 * the message's runtime class, so a type must be registered before any of its messages are sent.
 */
package net.selreren.api.fabric.network;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.selreren.api.fabric.server.FabricServerRef;
import net.selreren.api.network.MessageDirection;
import net.selreren.api.network.ModMessages;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class FabricMessageHandler implements ModMessages.MessageHandlerRegistry {
    /**
     * Two classes with the same simple name, even in different packages, share one key, and the
     * later registration replaces the earlier.
     */
    private final Map<class_2960, PacketHandler<?>> handlers = new HashMap<>();

    /**
     * The send paths read only encoder from these entries; receivers use the decoder and handler
     * captured in their lambdas.
     */
    private record PacketHandler<T>(BiConsumer<T, class_2540> encoder,
                                    Function<class_2540, T> decoder,
                                    ModMessages.MessageHandler<T> handler) {
    }


    @Override
    @SuppressWarnings("unchecked")
    public <T> void register(Class<T> clazz,
                             BiConsumer<T, class_2540> encoder,
                             Function<class_2540, T> decoder,
                             ModMessages.MessageHandler<T> handler,
                             MessageDirection direction) {
        // Example: a class named SyncData gets the id obliviouscore:syncdata, and getId must build
        // the same value or sends would miss this entry.
        class_2960 id = new class_2960("obliviouscore", clazz.getSimpleName().toLowerCase());
        handlers.put(id, new PacketHandler<>(encoder, decoder, handler));

        // Dispatch selon direction
        switch (direction) {
            case CLIENTBOUND -> ClientPlayNetworking.registerGlobalReceiver(id, (client, handlerCtx, buf, responseSender) -> {
                // Decoding runs in the network callback, while execute defers handle to the client
                // thread, which receives a supplier returning the callback's context.
                T msg = decoder.apply(buf);
                client.execute(() -> handler.handle(msg, () -> handlerCtx));
            });
            case SERVERBOUND -> ServerPlayNetworking.registerGlobalReceiver(id, (server, player, handlerCtx, buf, responseSender) -> {
                T msg = decoder.apply(buf);
                server.execute(() -> handler.handle(msg, () -> handlerCtx));
            });
            // BOTH installs a client and a server receiver under the same id, so one registration
            // serves messages in either direction.
            case BOTH -> {
                ClientPlayNetworking.registerGlobalReceiver(id, (client, handlerCtx, buf, responseSender) -> {
                    T msg = decoder.apply(buf);
                    client.execute(() -> handler.handle(msg, () -> handlerCtx));
                });
                ServerPlayNetworking.registerGlobalReceiver(id, (server, player, handlerCtx, buf, responseSender) -> {
                    T msg = decoder.apply(buf);
                    server.execute(() -> handler.handle(msg, () -> handlerCtx));
                });
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> void sendToPlayer(class_3222 player, T message) {
        class_2960 id = getId(message.getClass());
        class_2540 buf = new class_2540(Unpooled.buffer());
        // If the message's runtime class was never registered, get returns null and reading
        // encoder throws NullPointerException.
        PacketHandler<T> ph = (PacketHandler<T>) get(message.getClass());
        ph.encoder.accept(message, buf);
        ServerPlayNetworking.send(player, id, buf);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> void sendToServer(T message) {
        class_2960 id = getId(message.getClass());
        class_2540 buf = new class_2540(Unpooled.buffer());
        PacketHandler<T> ph = (PacketHandler<T>) get(message.getClass());
        ph.encoder.accept(message, buf);
        ClientPlayNetworking.send(id, buf);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> void sendToAll(T message) {
        class_2960 id = getId(message.getClass());
        class_2540 buf = new class_2540(Unpooled.buffer());
        PacketHandler<T> ph = (PacketHandler<T>) get(message.getClass());
        ph.encoder.accept(message, buf);

        // Iterate online players and send a fresh buffer copy to each to avoid reuse issues
        for (class_3222 player : FabricServerRef.get().method_3760().method_14571()) {
            ServerPlayNetworking.send(player, id, new class_2540(buf.copy()));
        }
        // The original buffer serves only as the template for the copies; with no players online
        // nothing is sent, and it is still released.
        buf.release();
    }

    @SuppressWarnings("unchecked")
    private <T> PacketHandler<T> get(Class<?> clazz) {
        return (PacketHandler<T>) handlers.get(getId(clazz));
    }

    private class_2960 getId(Class<?> clazz) {
        return new class_2960("obliviouscore", clazz.getSimpleName().toLowerCase());
    }
}
