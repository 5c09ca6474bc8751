/*
 * Static slot for the platform's event bridge, whose three methods register server, common and
 * client handlers. A later setImpl replaces the earlier bridge.
 */
package net.selreren.api.multiplatform.platform;

/**
 * Holds the platform's event bridge; get() returns null until setImpl has run.
 */
public final class PlatformEvents {
	private static IPlatformEvents impl;

	public static void setImpl(IPlatformEvents impl) {
		PlatformEvents.impl = impl;
	}

	public static IPlatformEvents get() {
		return impl;
	}

	public interface IPlatformEvents {
		void registerServerEvents();

		void registerCommonEvents();

		void registerClientEvents();
	}
}
