/** Stand-in for Minecraft 1.20.1's BossHealthOverlay (intermediary name): only what this mod calls. */
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class class_337 {
	/**
	 * No method here fills this, unlike the game's overlay.
	 */
	private final Map<UUID, class_345> events = new LinkedHashMap<>();
}
