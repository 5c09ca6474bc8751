/*
 * Entry point for network setup. setHandlerImpl passes the registry to ModMessages, and use checks
 * afterwards that one was set, so use must come after setHandlerImpl.
 */
package net.selreren.api.network;

public final class ObliviousNetwork {
    /**
     * Hands the registry to ModMessages at once, since registerStaticPackets runs before use().
     */
    public static void setHandlerImpl(ModMessages.MessageHandlerRegistry registry) {
        ModMessages.setHandler(registry);
    }

    /**
     * Fails when no platform has set a handler.
     */
    public static void use() {
        if (!ModMessages.hasHandler()) {
            throw new IllegalStateException("No network handler set: call ObliviousNetwork.setHandlerImpl first");
        }
    }
}
