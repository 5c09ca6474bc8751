/*
 * Event object that lets listeners add reload listeners to the manager given at construction,
 * passing each one unchanged to that manager's method_14477.
 */
package net.selreren.api.multiplatform.event.setup;

import net.selreren.api.multiplatform.event.ObliviousEvent;
import net.minecraft.class_3302;
import net.minecraft.class_3304;

public class RegisterClientReloadListenersEvents extends ObliviousEvent {
    private final class_3304 resourceManager;

    public RegisterClientReloadListenersEvents(class_3304 resourceManager) {
        this.resourceManager = resourceManager;
    }

    public void registerReloadListener(class_3302 reloadListener) {
        resourceManager.method_14477(reloadListener);
    }
}
