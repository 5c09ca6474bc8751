package net.selreren.api.fabric.client;

import net.fabricmc.api.ClientModInitializer;
import net.selreren.api.multiplatform.EventDispatcher;
import net.selreren.api.multiplatform.event.client.ClientSetupEvent;

public class ObliviousCoreFabricClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		// Posted once, when the client initializer runs.
		EventDispatcher.post(new ClientSetupEvent());
	}
}
