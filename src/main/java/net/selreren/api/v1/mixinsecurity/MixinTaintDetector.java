/*
 * Goes through the accessor's map from mod id to mixin config names. It logs a warning for each
 * mod other than this one that lists at least one config, and returns those ids in the map's
 * iteration order.
 */
package net.selreren.api.v1.mixinsecurity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.selreren.api.ObliviousCore;
import net.selreren.api.interfaces.ModMetadataAccessor;

public final class MixinTaintDetector {
	/**
	 * Warns of every other loaded mod that declares mixin configs, since its mixins may change the
	 * code this mod hooks, and returns their ids.
	 */
	public static List<String> initialize(ModMetadataAccessor accessor) {
		List<String> tainting = new ArrayList<>();
		for (Map.Entry<String, List<String>> mod : accessor.getMixinConfigs().entrySet()) {
			// Skipping this mod's own id keeps the detector from reporting itself. A mod with an
			// empty list is not counted.
			if (mod.getKey().equals(ObliviousCore.MOD_ID) || mod.getValue().isEmpty()) continue;
			ObliviousCore.LOGGER.warn("Mod {} applies mixins from {}", mod.getKey(), mod.getValue());
			tainting.add(mod.getKey());
		}
		return tainting;
	}
}
