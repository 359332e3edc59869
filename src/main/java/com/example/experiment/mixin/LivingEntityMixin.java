/*
 * Hooks two class_1309 methods, acting only when the world's field_9236 is false.
 * modifyDamageAmount scales damage dealt by a class_3222 listed in
 * ExperimentMod.CHARGED_SHOT_PLAYERS according to their field_7520. onEntityDeath counts kills
 * against the per-id quotas in GenocideManager.EXTERMINATION_QUOTAS, stored in WorldGenocideState.
 * It also awards exp and LV through PlayerGenocideData, and grants the spark item when a quota is
 * exactly met.
 */
package com.example.experiment.mixin;

import com.example.experiment.ExperimentMod;
import com.example.experiment.data.GenocideManager;
import com.example.experiment.data.PlayerGenocideData;
import com.example.experiment.data.WorldGenocideState;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1324;
import net.minecraft.class_167;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_5134;
import net.minecraft.class_7923;
import net.minecraft.class_8779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin {

    /**
     * With argsOnly and ordinal 0, this captures the first float parameter of damage at HEAD; the
     * returned value replaces it before the original body runs.
     */
    @ModifyVariable(method = "damage", at = @At(value = "HEAD"), argsOnly = true, ordinal = 0)
    private float modifyDamageAmount(float amount, class_1282 source) {
        class_1309 entity = (class_1309) (Object) this;
        if (!entity.method_37908().field_9236 && source.method_5529() instanceof class_3222 player) {
            if (ExperimentMod.CHARGED_SHOT_PLAYERS.contains(player.method_5667()) && player.field_7520 > 0) {
                // field_7520 is greater than 0 here, so the multiplier always exceeds 1; e.g. 6
                // gives 1 + 2 = 3, turning 4 damage into 12. Because one level is spent per hit,
                // repeated hits scale less and less.
                float multiplier = 1.0f + (player.field_7520 / 3.0f);
                amount *= multiplier;
                // 経験値レベルを1消費する
                player.method_7316(-1);
            }
        }
        return amount;
    }

    @Inject(method = "onDeath", at = @At("HEAD"))
    private void onEntityDeath(class_1282 damageSource, CallbackInfo ci) {
        class_1309 entity = (class_1309) (Object) this;
        // Nothing is counted when field_9236 is true; below this point the world is cast to
        // class_3218.
        if (entity.method_37908().field_9236) return;
        class_1297 attacker = damageSource.method_5529();
        if (attacker instanceof class_3222 player) {
            String entityId = class_7923.field_41177.method_10221(entity.method_5864()).toString();
            // Both ids share the "minecraft:zombie" quota and the player's kill key.
            if (entityId.equals("minecraft:zombie_villager")) entityId = "minecraft:zombie";
            
            // Ids without a quota give no kill count and no exp at all.
            if (GenocideManager.EXTERMINATION_QUOTAS.containsKey(entityId)) {
                class_3218 world = (class_3218) entity.method_37908();
                WorldGenocideState worldState = WorldGenocideState.getServerState(world);
                int currentGlobalKills = worldState.getGlobalKills(entityId);
                int quota = GenocideManager.EXTERMINATION_QUOTAS.get(entityId);

                // Checking before incrementing keeps the global count from ever passing the quota;
                // kills past it award nothing.
                if (currentGlobalKills < quota) {
                    worldState.addGlobalKill(entityId);
                    PlayerGenocideData data = (PlayerGenocideData) player;
                    data.addKill(entityId);
                    int reward = GenocideManager.getExpReward(entity);
                    // 中断された殺戮の場合は経験値を半分にする
                    if (worldState.isGenocideAborted()) {
                        // Halved with a floor of 1, e.g. 5 becomes 2, and 1 becomes 0 then 1.
                        reward = Math.max(1, reward / 2);
                    }
                    data.addExp(reward);
                    // oldLv is the stored LV; only setLV changes it, so the comparison is the
                    // stored value against the LV recalculated from the new exp.
                    int oldLv = data.getLV();
                    int newLv = GenocideManager.calculateLV(data.getExp());

                    if (newLv > oldLv) {
                        data.setLV(newLv);
                        player.method_17356(ExperimentMod.SND_LEVELUP, class_3419.field_15248, 1f, 1f);
                        class_1324 maxHpAttr = player.method_5996(class_5134.field_23716);
                        // On each level-up, GenocideManager.getMaxHpForLV(newLv) is passed to
                        // method_6192 on the class_5134.field_23716 attribute, if the player has
                        // it.
                        if (maxHpAttr != null) maxHpAttr.method_6192(GenocideManager.getMaxHpForLV(newLv));

                        // LV20到達時に実績を付与
                        if (newLv >= 20) {
                            // Runs on any level-up that ends at 20 or above; each remaining
                            // criterion of "experiment:genocide" is awarded via method_12878
                            // unless method_740 already reports it done.
                            if (player.method_5682() != null) {
                                class_8779 entry =
                                    player.method_5682().method_3851().method_12896(
                                        class_2960.method_60655("experiment", "genocide")
                                    );
                                if (entry != null) {
                                    class_167 progress = player.method_14236().method_12882(entry);
                                    if (!progress.method_740()) {
                                        for (String criterion : progress.method_731()) {
                                            player.method_14236().method_12878(entry, criterion);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Called after every counted kill, whether or not the level changed.
                    data.sync();

                    // 最後の1匹の殺害完了時
                    if (!worldState.isGenocideAborted() && worldState.getGlobalKills(entityId) == quota) {
                        // 竜の場合はここではアイテムを渡さない
                        if (!entityId.equals("minecraft:ender_dragon")) {
                            // 一般モブの場合はスパークを付与
                            class_1799 spark = new class_1799(ExperimentMod.SPARK_ITEM);
                            // This runs only on the kill that brings the count exactly to the
                            // quota, and never once the world is aborted; if method_7394 cannot
                            // store the item, it is dropped through method_7328.
                            if (!player.method_31548().method_7394(spark)) {
                                player.method_7328(spark, false);
                            }
                            player.method_17356(ExperimentMod.SND_DIMBOX, class_3419.field_15248, 1f, 1f);
                        }
                    }
                }
            }
        }
    }
}
