/*
 * Mixin accessor that writes the useItemRemaining int of a class_1309 when the instance is cast to
 * this interface.
 */
package net.selreren.api.fabric.mixin.accessor;

import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Setter for the "useItemRemaining" field of class_1309; the string must match the field name.
 */
@Mixin(class_1309.class)
public interface LivingEntityAccessor {
	@Accessor("useItemRemaining")
	void setUseItemRemaining(int value);
}
