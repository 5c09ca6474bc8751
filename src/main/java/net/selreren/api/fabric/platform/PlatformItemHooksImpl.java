/*
 * Fabric implementation of PlatformItemHooks, which declares no methods to implement.
 */
package net.selreren.api.fabric.platform;

import net.selreren.api.multiplatform.platform.PlatformItemHooks;

public class PlatformItemHooksImpl implements PlatformItemHooks {
}
