/*
 * Declares which side or sides a network message is registered for.
 */
package net.selreren.api.network;

/**
 * The side that receives a message; BOTH registers it on the client and on the server.
 */
public enum MessageDirection {
    CLIENTBOUND,
    SERVERBOUND,
    BOTH
}
