/*
 * Filters mobs against a per-world extermination record by hooking the head of two class_1308
 * methods. When initialize runs on the server for one of four spawn reasons, the mob's registry id
 * is checked against GenocideManager.EXTERMINATION_QUOTAS and WorldGenocideState.isCleared. A
 * cleared type is dropped before its setup runs. A class_1604 spawning for two of those reasons
 * may instead be swapped for a newly created entity. On tick, existing mobs of a cleared type are
 * removed. Both paths fold zombie_villager into zombie and leave ender_dragon alone.
 */
package com.example.experiment.mixin;

import com.example.experiment.data.GenocideManager;
import com.example.experiment.data.WorldGenocideState;

import net.minecraft.class_1266;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1315;
import net.minecraft.class_1584;
import net.minecraft.class_1604;
import net.minecraft.class_3218;
import net.minecraft.class_3730;
import net.minecraft.class_5425;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1308.class)
public abstract class MobEntitySpawnMixin {

    /**
     * Setting a return value on cir cancels the rest of initialize, so a dropped or replaced mob
     * never gets its normal setup.
     */
    @Inject(method = "initialize", at = @At("HEAD"), cancellable = true)
    private void blockExterminatedSpawns(class_5425 world, class_1266 difficulty,
            class_3730 spawnReason, class_1315 entityData,
            CallbackInfoReturnable<class_1315> cir) {
        // On the client side nothing is filtered; the state lookup needs the server world.
        if (world.method_8410().method_8608())
            return;

        // 対象の生成理由のみ処理
        if (spawnReason == class_3730.field_16459 ||
                spawnReason == class_3730.field_16469 ||
                spawnReason == class_3730.field_16472 ||
                spawnReason == class_3730.field_16474) {

            class_1308 self = (class_1308) (Object) this;
            // The registry id string is the key into the quota map and cleared set;
            // "minecraft:zombie_villager" is looked up as "minecraft:zombie", so both share one
            // entry.
            String entityId = class_7923.field_41177.method_10221(self.method_5864()).toString();
            if (entityId.equals("minecraft:zombie_villager")) {
                entityId = "minecraft:zombie";
            }
            WorldGenocideState state = WorldGenocideState.getServerState(world.method_8410());

            // 討伐済み (完全殲滅) リスト判定
            // かつ ドラゴンはフィルタ除外
            if (GenocideManager.EXTERMINATION_QUOTAS.containsKey(entityId)
                    && !entityId.equals("minecraft:ender_dragon")) {
                if (state.isCleared(entityId)) {
                    self.method_31472();
                    // Returns the incoming entityData unchanged, since initialize must still yield
                    // a value.
                    cir.setReturnValue(entityData);
                    return;
                }
            }

            // 15%の確率でラヴェジャーに置き換える
            if (self instanceof class_1604) {
                if (spawnReason == class_3730.field_16474 || spawnReason == class_3730.field_16459) {
                    // method_43057 gives a float in [0, 1); below 0.15 means about 15 of every 100
                    // qualifying spawns are replaced.
                    if (world.method_8409().method_43057() < 0.15f) {
                        class_1584 ravager = class_1299.field_6134.method_5883(world.method_8410());
                        // If creation yields null, the original mob spawns normally.
                        if (ravager != null) {
                            ravager.method_5808(self.method_23317(), self.method_23318(), self.method_23321(),
                                    self.method_36454(), self.method_36455());
                            // The replacement is initialized with the same world, difficulty and
                            // reason, but with null entity data.
                            ravager.method_5943(world, difficulty, spawnReason, null);
                            world.method_8649(ravager);
                            // The original is removed only after the ravager is added, so exactly
                            // one of the two stays in the world.
                            self.method_31472();
                            cir.setReturnValue(entityData);
                            return;
                        }
                    }
                }
            }
        }
    }

    // 殲滅済みの種類の生存MOBを除去する
    @Inject(method = "tick", at = @At("HEAD"))
    private void onTick(CallbackInfo ci) {
        class_1308 self = (class_1308) (Object) this;
        if (self.method_37908().method_8608())
            return;

        // Runs only when field_6012 is a multiple of 40 (0, 40, 80…), not every tick.
        if (self.field_6012 % 40 == 0) { // 2秒ごとにチェック
            String entityId = class_7923.field_41177.method_10221(self.method_5864()).toString();
            if (entityId.equals("minecraft:zombie_villager")) {
                entityId = "minecraft:zombie";
            }
            if (GenocideManager.EXTERMINATION_QUOTAS.containsKey(entityId)) {
                WorldGenocideState state = WorldGenocideState.getServerState(
                        (class_3218) self.method_37908());

                // ドラゴンはフィルタ除外
                if (!entityId.equals("minecraft:ender_dragon") && state.isCleared(entityId)) {
                    // method_31472 is called only while method_5805 is true and method_31481 is
                    // false, so a mob already handled is not acted on again.
                    if (self.method_5805() && !self.method_31481()) {
                        self.method_31472();
                    }
                }
            }
        }
    }
}
