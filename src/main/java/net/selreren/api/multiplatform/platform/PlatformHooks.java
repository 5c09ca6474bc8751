/*
 * Platform query that the Fabric side answers from its loader's environment type.
 */
package net.selreren.api.multiplatform.platform;

public interface PlatformHooks {
	boolean isClientEnvironment();
}
