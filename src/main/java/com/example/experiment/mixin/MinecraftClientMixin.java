/*
 * Intercepts class_310.setScreen at its start and puts an OutroScreen in place of any class_445
 * screen.
 */
package com.example.experiment.mixin;

import com.example.experiment.client.ClientGenocideData;
import com.example.experiment.client.gui.OutroScreen;

import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.class_445;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

// エンドクレジットの代わりにアウトロを表示する
@Mixin(class_310.class)
public abstract class MinecraftClientMixin {
    @Inject(method = "setScreen", at = @At("HEAD"), cancellable = true)
    private void replaceCredits(class_437 screen, CallbackInfo ci) {
        if (screen instanceof class_445) {
            // Cancelling ends the original call, so the class_445 screen is never set; the
            // OutroScreen flag is false only for an unaborted run at lv 20.
            ci.cancel();
            ((class_310) (Object) this).method_1507(new OutroScreen(ClientGenocideData.aborted || ClientGenocideData.lv < 20));
        }
    }
}
