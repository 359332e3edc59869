/*
 * Mixin on class_1297 with no injections; it alters nothing.
 */
package com.example.experiment.mixin;

import net.minecraft.class_1297;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_1297.class)
public abstract class PortalBlockMixin {
}
