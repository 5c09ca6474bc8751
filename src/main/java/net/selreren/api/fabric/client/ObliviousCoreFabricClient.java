/*
 * Fabric client entry point that announces client start-up to listeners through EventDispatcher.
 */
package net.selreren.api.fabric.client;

import net.fabricmc.api.ClientModInitializer;
import net.selreren.api.multiplatform.EventDispatcher;
import net.selreren.api.multiplatform.event.client.ClientSetupEvent;
import net.selreren.api.multiplatform.event.setup.RegisterClientReloadListenersEvents;
import net.minecraft.class_310;
import net.minecraft.class_3304;

public class ObliviousCoreFabricClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		// Each posted once, when the client initializer runs: setup first, then reload listeners.
		EventDispatcher.post(new ClientSetupEvent());
		// The reload-listener event wraps class_310.method_1551().method_1478() cast to
		// class_3304; the cast throws ClassCastException if that object is of another type.
		EventDispatcher.post(new RegisterClientReloadListenersEvents((class_3304) class_310.method_1551().method_1478()));
	}
}
