/*
 * Uses the same layout as the player-variable packet: the class name first, then the tag, read
 * back in that order. A name the receiver cannot resolve fails the decode with
 * IllegalStateException.
 */
package net.selreren.api.network.variables.packets;

import net.minecraft.class_2487;
import net.minecraft.class_2540;

/**
 * A MAP or WORLD variable's class and its saved fields, sent to the client.
 */
public record SavedDataSyncPacket(Class<?> clazz, class_2487 tag) {
    public static void encode(SavedDataSyncPacket packet, class_2540 buf) {
        buf.method_10814(packet.clazz.getName());
        buf.method_10794(packet.tag);
    }

    public static SavedDataSyncPacket decode(class_2540 buf) {
        try {
            return new SavedDataSyncPacket(Class.forName(buf.method_19772()), buf.method_10798());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
