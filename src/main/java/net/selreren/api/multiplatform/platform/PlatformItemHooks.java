/*
 * Interface with no methods, so any class can implement it.
 */
package net.selreren.api.multiplatform.platform;

public interface PlatformItemHooks {
}
