/*
 * Fabric entry point that installs the Fabric implementations into the shared holders and then
 * starts the shared core. onInitialize first registers a server-started callback that stores the
 * server. It then sets the hooks, metadata access, mixin taint detection, platform events, mob
 * goal helper, network handler and variable storage, and registers runtime variable events.
 * ObliviousCore.init is called last.
 */
package net.selreren.api.fabric;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.selreren.api.ObliviousCore;
import net.selreren.api.fabric.impl.FabricModMetadataAccessor;
import net.selreren.api.fabric.network.FabricMessageHandler;
import net.selreren.api.fabric.network.variables.FabricObliviousVariables;
import net.selreren.api.fabric.network.variables.FabricObliviousVariablesRuntimeEvents;
import net.selreren.api.fabric.platform.FabricPlatformEventsImpl;
import net.selreren.api.fabric.platform.PlatformHooksImpl;
import net.selreren.api.fabric.platform.PlatformItemHooksImpl;
import net.selreren.api.fabric.server.FabricServerRef;
import net.selreren.api.fabric.util.mobs.FabricMobGoalHelper;
import net.selreren.api.interfaces.ModMetadataAccessor;
import net.selreren.api.multiplatform.platform.PlatformEvents;
import net.selreren.api.multiplatform.platform.PlatformServices;
import net.selreren.api.network.ObliviousNetwork;
import net.selreren.api.network.variables.ObliviousVariables;
import net.selreren.api.v1.mixinsecurity.MixinTaintDetector;

public class ObliviousCoreFabric implements ModInitializer {
	@Override
	public void onInitialize() {
		ServerLifecycleEvents.SERVER_STARTED.register(FabricServerRef::set);
		ObliviousCore.setPlatform(
				new PlatformHooksImpl(),
				new PlatformItemHooksImpl()
		);
		ModMetadataAccessor.Holder.set(new FabricModMetadataAccessor());
		// A second FabricModMetadataAccessor instance, separate from the one placed in the holder
		// just above.
		MixinTaintDetector.initialize(new FabricModMetadataAccessor());
		// ObliviousCore.init calls PlatformEvents.get() and PlatformServices.get(), so these
		// implementations must be set before the init call at the end.
		PlatformEvents.setImpl(new FabricPlatformEventsImpl());
		PlatformServices.setMobGoalHelper(new FabricMobGoalHelper());

		ObliviousNetwork.setHandlerImpl(new FabricMessageHandler());
		ObliviousVariables.set(new FabricObliviousVariables());
		FabricObliviousVariablesRuntimeEvents.register();
		ObliviousCore.init();
	}
}
