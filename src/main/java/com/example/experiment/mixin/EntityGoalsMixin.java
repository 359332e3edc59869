/*
 * Adds class_1657-targeting goals to each class_1308 on its first tick where method_8608 is false,
 * with each goal's predicate gated on the player's PlayerGenocideData LV. field_6201 gets
 * class_1338 goals for class_1646, for class_1296 that are not class_5354, and for class_1480.
 * field_6185 gets class_1400 goals for class_1439 at LV 3 or more, and for class_5354 or
 * class_1628 at LV 5 or more. A second hook at the end of each tick re-targets a class_1439 that
 * has no living target.
 */
package com.example.experiment.mixin;

import com.example.experiment.data.PlayerGenocideData;

import net.minecraft.class_1296;
import net.minecraft.class_1308;
import net.minecraft.class_1338;
import net.minecraft.class_1355;
import net.minecraft.class_1400;
import net.minecraft.class_1439;
import net.minecraft.class_1480;
import net.minecraft.class_1628;
import net.minecraft.class_1646;
import net.minecraft.class_1657;
import net.minecraft.class_5354;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1308.class)
public abstract class EntityGoalsMixin {

    /**
     * Shadowed from class_1308: class_1338 goals go into field_6201 and class_1400 goals into
     * field_6185.
     */
    @Shadow @Final protected class_1355 field_6201;
    @Shadow @Final protected class_1355 field_6185;

    /**
     * Held only on this object, starting false for each new instance, so goals are added once per
     * instance.
     */
    private boolean genocideGoalsAdded = false;

    @Inject(method = "tick", at = @At("HEAD"))
    private void checkAndAddGoals(CallbackInfo ci) {
        class_1308 self = (class_1308) (Object) this;
        // The flag is set before any goal is added, so even if adding throws, the block is never
        // retried.
        if (!self.method_37908().method_8608() && !genocideGoalsAdded) {
            genocideGoalsAdded = true;

            // 脅威判定を追加 (LV 3以上のプレイヤーから逃げる)
            if (self instanceof class_1646 villager) {
                // Priority 1, with 16.0f, 0.8 and 1.0 as the goal's arguments; the predicate casts
                // the class_1657 to PlayerGenocideData, so every class_1657 must implement that
                // interface or the cast throws.
                this.field_6201.method_6277(1, new class_1338<>(villager, class_1657.class, 16.0f, 0.8, 1.0, entity -> {
                    if (entity instanceof class_1657 player) return ((PlayerGenocideData)player).getLV() >= 3;
                    return false;
                }));
            } else if (self instanceof class_1439 golem) {
                // ゴーレムは中立だが、LV 3以上のプレイヤーを攻撃対象にする
                this.field_6185.method_6277(1, new class_1400<>(golem, class_1657.class, 10, true, false, entity -> {
                    // A threshold of 3 matches the re-lock check in enforceIronGolemAnger.
                    if (entity instanceof class_1657 player) return ((PlayerGenocideData)player).getLV() >= 3;
                    return false;
                }));
            } else if (self instanceof class_1296 animal && !(self instanceof class_5354)) {
                 // 他の動物もLV 3以上なら逃げる
                 this.field_6201.method_6277(1, new class_1338<>(animal, class_1657.class, 16.0f, 1.2, 1.5, entity -> {
                    if (entity instanceof class_1657 player) return ((PlayerGenocideData)player).getLV() >= 3;
                    return false;
                }));
            } else if (self instanceof class_1480 water) {
                // 水生生物もLV 3以上なら逃げる
                this.field_6201.method_6277(1, new class_1338<>(water, class_1657.class, 16.0f, 1.2, 1.5, entity -> {
                    if (entity instanceof class_1657 player) return ((PlayerGenocideData)player).getLV() >= 3;
                    return false;
                }));
            }

            // 中立モブとクモはLV 5以上のプレイヤーを襲う
            if (self instanceof class_5354 || self instanceof class_1628) {
                this.field_6185.method_6277(1, new class_1400<>(self, class_1657.class, 16, true, false, entity -> {
                    if (entity instanceof class_1657 player) return ((PlayerGenocideData)player).getLV() >= 5;
                    return false;
                }));
            }
        }
    }

    /**
     * Runs on every server tick regardless of genocideGoalsAdded.
     */
    @Inject(method = "tick", at = @At("TAIL"))
    private void enforceIronGolemAnger(CallbackInfo ci) {
        class_1308 self = (class_1308) (Object) this;
        if (!self.method_37908().method_8608() && self instanceof class_1439 golem) {
            // フェイルセーフ: もし攻撃対象がいないなら近くのLV3以上のプレイヤーを再ロック
            if (golem.method_5968() == null || !golem.method_5968().method_5805()) {
                // Re-locks only when there is no target, or the current one fails method_5805, and
                // only onto the nearest class_1657 within 16.0 whose LV is at least 3.
                class_1657 nearest = golem.method_37908().method_18460(golem, 16.0);
                if (nearest != null && ((PlayerGenocideData)nearest).getLV() >= 3) {
                    golem.method_5980(nearest);
                }
            }
        }
    }
}
