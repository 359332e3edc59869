/*
 * Accessor exposing the placementData and pos fields of class_3470 for reading only; it declares
 * no setters.
 */
package com.example.experiment.mixin;

import net.minecraft.class_2338;
import net.minecraft.class_3470;
import net.minecraft.class_3492;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_3470.class)
public interface SimpleStructurePieceMixin {
    @Accessor("placementData")
    class_3492 getPlacementData();

    @Accessor("pos")
    class_2338 getPos();
}
