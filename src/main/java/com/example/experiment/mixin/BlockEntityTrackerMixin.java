/*
 * Hooks the return of every class_2586 constructor, so each new instance is passed to
 * MemorySaveManager.trackBlockEntity once it is fully built.
 */
package com.example.experiment.mixin;

import com.example.experiment.data.MemorySaveManager;

import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2586.class)
public abstract class BlockEntityTrackerMixin {

    @Inject(method = "<init>", at = @At("RETURN"))
    private void onInit(class_2591<?> type, class_2338 pos, class_2680 state, CallbackInfo ci) {
        // The cast through Object is needed because the compiler types this as the mixin class,
        // not the target class.
        MemorySaveManager.trackBlockEntity((class_2586) (Object) this);
    }
}
