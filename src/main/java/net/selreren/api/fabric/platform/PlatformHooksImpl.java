/*
 * Fabric side of PlatformHooks. It reports a client only when the Fabric loader's environment type
 * is EnvType.CLIENT, and false on any other environment.
 */
package net.selreren.api.fabric.platform;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;
import net.selreren.api.multiplatform.platform.PlatformHooks;

public class PlatformHooksImpl implements PlatformHooks {
    @Override
    public boolean isClientEnvironment() {
        return FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT;
    }
}
