/*
 * Mixin accessor that exposes the fields bottomLeft and level of class_2424 as getter methods.
 */
package net.selreren.api.fabric.mixin.accessor;

import net.minecraft.class_1936;
import net.minecraft.class_2338;
import net.minecraft.class_2424;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_2424.class)
public interface PortalShapeAccessor {
	@Accessor("bottomLeft")
	class_2338 getBottomLeft();

	@Accessor("level")
	class_1936 getLevel();
}
