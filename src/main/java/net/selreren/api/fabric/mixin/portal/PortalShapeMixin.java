/*
 * Posts a BlockEvents.PortalSpawn event after createPortalBlocks of class_2424 finishes. The event
 * carries the level and bottom-left position read through PortalShapeAccessor, plus the shape
 * instance itself.
 */
package net.selreren.api.fabric.mixin.portal;

import net.selreren.api.fabric.mixin.accessor.PortalShapeAccessor;
import net.selreren.api.multiplatform.EventDispatcher;
import net.selreren.api.multiplatform.event.block.BlockEvents;
import net.minecraft.class_2424;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2424.class)
public abstract class PortalShapeMixin  {
    @Inject(method = "createPortalBlocks", at = @At("RETURN"))
    private void onPortalSpawn(CallbackInfo ci) {
        // This cast only succeeds at runtime when PortalShapeAccessor is applied to class_2424 as
        // well.
        PortalShapeAccessor accessor = (PortalShapeAccessor) this;
        EventDispatcher.post(new BlockEvents.PortalSpawn(
                accessor.getLevel(),
                accessor.getBottomLeft(),
                (class_2424) (Object) this
        ));
    }
}
