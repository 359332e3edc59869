/*
 * Hooks the four-argument setBlockState of class_1937 and, for class_3218 worlds only, reports
 * each targeted position to MemorySaveManager.
 */
package com.example.experiment.mixin;

import com.example.experiment.data.MemorySaveManager;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

// ブロック変更をチェックポイント用に記録する
@Mixin(class_1937.class)
public abstract class WorldBlockChangeMixin {
    @Inject(method = "setBlockState(Lnet/minecraft/util/math/BlockPos;Lnet/minecraft/block/BlockState;II)Z", at = @At("HEAD"))
    private void recordBlockChange(class_2338 pos, class_2680 state, int flags, int maxUpdateDepth, CallbackInfoReturnable<Boolean> cir) {
        if ((Object) this instanceof class_3218 world) {
            // At HEAD the state read is the one about to be replaced, and it is recorded even if
            // the call then fails or sets the same state.
            MemorySaveManager.recordBlockChange(world, pos, world.method_8320(pos));
        }
    }
}
