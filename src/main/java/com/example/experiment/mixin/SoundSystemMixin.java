/*
 * Scales the pitch returned by a class_1102 down when its method_4774 category is
 * class_3419.field_15253, using the level synced to ClientGenocideData.lv.
 */
package com.example.experiment.mixin;

import com.example.experiment.client.ClientGenocideData;

import net.minecraft.class_1102;
import net.minecraft.class_3419;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1102.class)
public abstract class SoundSystemMixin {

    // LVに応じてBGMのピッチを下げる
    @Inject(method = "getPitch", at = @At("RETURN"), cancellable = true)
    private void modifyMusicPitch(CallbackInfoReturnable<Float> cir) {
        class_1102 sound = (class_1102) (Object) this;
        if (sound.method_4774() == class_3419.field_15253) {
            int lv = ClientGenocideData.lv;
            float pitch = 1.0f;

            // Checked from the highest tier down. For example, LV 12 falls to the >=10 tier, so a
            // returned 1.0 becomes 0.85. The 13 and 15 tiers both give 0.8, and LV below 2 keeps
            // 1.0.
            if (lv >= 20)
                pitch = 0.7f;
            else if (lv >= 17)
                pitch = 0.75f;
            else if (lv >= 15)
                pitch = 0.8f;
            else if (lv >= 13)
                pitch = 0.8f;
            else if (lv >= 10)
                pitch = 0.85f;
            else if (lv >= 5)
                pitch = 0.9f;
            else if (lv >= 2)
                pitch = 0.95f;

            // At 1.0 the return value is left untouched rather than rewritten.
            if (pitch != 1.0f) {
                cir.setReturnValue(cir.getReturnValue() * pitch);
            }
        }
    }
}
