/*
 * Runs at the head of class_1317.canSpawn. For type field_47244 it sets the result itself and
 * stops the normal check; every other type falls through unchanged.
 */
package com.example.experiment.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1317;
import net.minecraft.class_2338;
import net.minecraft.class_3730;
import net.minecraft.class_5425;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1317.class)
public class SpawnRestrictionMixin {

    // SpawnRestriction.canSpawn
    // canSpawn(EntityType, ServerWorldAccess, SpawnReason, BlockPos, Random)

    @Inject(method = "canSpawn", at = @At("HEAD"), cancellable = true)
    private static <T extends class_1297> void allowBreezeAnywhere(class_1299<T> type, class_5425 world,
            class_3730 spawnReason, class_2338 pos, class_5819 random,
            CallbackInfoReturnable<Boolean> cir) {
        // Setting the return value on this cancellable callback ends canSpawn for this type in
        // both branches. The result depends only on the block below being solid-topped and the
        // blocks at pos and above it being air. For example, a solid floor with two air blocks
        // above gives true, whatever the spawn reason or the normal rules.
        if (type == class_1299.field_47244) {
            // Breezeは既定のスポーン制限を無視し、
            // 足場と空間があればどこでも許可する
            if (world.method_8320(pos.method_10074()).method_26212(world, pos.method_10074()) // 足場ある?
                    && world.method_22347(pos) // 足が入る?
                    && world.method_22347(pos.method_10084())) { // 頭が入る?
                cir.setReturnValue(true);
            } else {
                cir.setReturnValue(false); // 物理的に無理なものはfalse
            }
        }
    }
}
