/*
 * Event with no data; only the inherited cancel flag can be set on it.
 */
package net.selreren.api.multiplatform.event.client;

import net.selreren.api.multiplatform.event.ObliviousEvent;

public class ClientSetupEvent extends ObliviousEvent {
}
