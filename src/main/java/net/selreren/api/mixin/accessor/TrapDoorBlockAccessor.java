/*
 * Mixin accessor exposing the class_8177 value held by class_2533, with the field name inferred
 * from getType.
 */
package net.selreren.api.mixin.accessor;

import net.minecraft.class_2533;
import net.minecraft.class_8177;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_2533.class)
public interface TrapDoorBlockAccessor {
    @Accessor
    class_8177 getType();
}
