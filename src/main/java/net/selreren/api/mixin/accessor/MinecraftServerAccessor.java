/*
 * Mixin accessor exposing two private MinecraftServer fields: the storage source, bound by the
 * explicit field name "storageSource", and the level map keyed by class_5321, whose field name is
 * inferred from the getter.
 */
package net.selreren.api.mixin.accessor;

import java.util.Map;

import net.minecraft.class_1937;
import net.minecraft.class_32;
import net.minecraft.class_3218;
import net.minecraft.class_5321;
import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(MinecraftServer.class)
public interface MinecraftServerAccessor {
    @Accessor("storageSource")
    class_32.class_5143 getStorage();

    @Accessor
    Map<class_5321<class_1937>, class_3218> getLevels();
}
