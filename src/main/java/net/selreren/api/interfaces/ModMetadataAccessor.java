/*
 * Interface for loader-specific mod metadata. Holder keeps one implementation in a static field.
 */
package net.selreren.api.interfaces;

import java.util.List;
import java.util.Map;

/**
 * What the loader knows of the loaded mods.
 */
public interface ModMetadataAccessor {
	/**
	 * Each loaded mod's id, mapped to the mixin config files it declares.
	 */
	Map<String, List<String>> getMixinConfigs();

	/**
	 * get returns null until set runs, and a later set replaces the earlier implementation.
	 */
	final class Holder {
		private static ModMetadataAccessor accessor;

		public static void set(ModMetadataAccessor impl) {
			accessor = impl;
		}

		public static ModMetadataAccessor get() {
			return accessor;
		}
	}
}
