/*
 * Writes the class's binary name and then the tag, and decode reads them back in that order.
 * Class.forName resolves the name when the packet is decoded, so an unknown name makes decode
 * throw IllegalStateException.
 */
package net.selreren.api.network.variables.packets;

import net.minecraft.class_2487;
import net.minecraft.class_2540;

/**
 * A player variable's class and its saved fields, sent to that player's client.
 */
public record PlayerVariablesSyncPacket(Class<?> clazz, class_2487 tag) {
    public static void encode(PlayerVariablesSyncPacket packet, class_2540 buf) {
        buf.method_10814(packet.clazz.getName());
        buf.method_10794(packet.tag);
    }

    public static PlayerVariablesSyncPacket decode(class_2540 buf) {
        try {
            return new PlayerVariablesSyncPacket(Class.forName(buf.method_19772()), buf.method_10798());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
