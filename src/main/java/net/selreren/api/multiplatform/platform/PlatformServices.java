/*
 * Static slots for three platform implementations, each overwritten by its setter. get returns
 * only the PlatformHooks slot, which stays null until setHooks runs. PlatformHooksImpl's
 * isClientEnvironment is reached through get.
 */
package net.selreren.api.multiplatform.platform;

import net.selreren.api.util.mobs.MobGoalHelper;

/**
 * Holds the platform's implementations, set by the platform's entry point before init().
 */
public final class PlatformServices {
	private static PlatformHooks hooks;
	private static PlatformItemHooks itemHooks;
	private static MobGoalHelper mobGoalHelper;

	public static void setHooks(PlatformHooks impl) {
		hooks = impl;
	}

	public static void setItemHooks(PlatformItemHooks impl) {
		itemHooks = impl;
	}

	public static void setMobGoalHelper(MobGoalHelper impl) {
		mobGoalHelper = impl;
	}

	public static PlatformHooks get() {
		return hooks;
	}
}
