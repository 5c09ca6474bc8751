/*
 * Mixin accessor that reaches the UUID-keyed class_345 map held by a class_337 when an instance is
 * cast to this interface.
 */
package net.selreren.api.fabric.mixin.accessor;

import java.util.Map;
import java.util.UUID;

import net.minecraft.class_337;
import net.minecraft.class_345;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Getter for the "events" field of class_337; the string must match the field name. The map
 * returned is the overlay's own, not a copy.
 */
@Mixin(class_337.class)
public interface BossHealthOverlayAccessor {
	@Accessor("events")
	Map<UUID, class_345> getEvents();
}
