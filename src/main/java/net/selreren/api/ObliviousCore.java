/*
 * Central start-up for the shared core. init wires event listeners, packet registration, platform
 * events, networking and variables in a fixed order, and setPlatform installs the two hook objects
 * into PlatformServices. Client-only registration happens only when PlatformServices reports a
 * client environment, and AutoVariableRegister.run comes last on both sides.
 */
package net.selreren.api;

import net.selreren.api.multiplatform.AutoEventRegister;
import net.selreren.api.multiplatform.platform.PlatformEvents;
import net.selreren.api.multiplatform.platform.PlatformHooks;
import net.selreren.api.multiplatform.platform.PlatformItemHooks;
import net.selreren.api.multiplatform.platform.PlatformServices;
import net.selreren.api.network.ModMessages;
import net.selreren.api.network.ObliviousNetwork;
import net.selreren.api.network.variables.AutoVariableRegister;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class ObliviousCore {
	public static final String MOD_ID = "oblivious_core";
	public static final Logger LOGGER = LogManager.getLogger(MOD_ID);

	public static void init() {
		AutoEventRegister.runAllCommon();
		ModMessages.registerStaticPackets();
		ModMessages.autoRegisterAllPackets();
		final var platform = PlatformEvents.get();
		platform.registerServerEvents();
		platform.registerCommonEvents();
		ObliviousNetwork.use();

		// On a non-client environment, neither client platform events nor client auto-registration
		// are run.
		if (PlatformServices.get().isClientEnvironment()) {
			PlatformEvents.get().registerClientEvents();
			AutoEventRegister.runAllClient();
		}

		AutoVariableRegister.run();
	}

	public static void setPlatform(PlatformHooks hooks, PlatformItemHooks itemHooks) {
		PlatformServices.setHooks(hooks);
		PlatformServices.setItemHooks(itemHooks);
	}
}
