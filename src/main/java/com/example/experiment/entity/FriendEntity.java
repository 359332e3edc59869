/*
 * Defines a mob whose server tick removes it as soon as any player is within 12.0 blocks, and
 * which turns its body to follow its head every tick. Its static members supply an attribute
 * builder and a spawn check. The check rejects a position with a light value above 0, a position
 * with an existing instance inside a box grown 256.0 around it, and a position near a player who
 * has a given status effect. Otherwise it defers to the parent class rule.
 */
package com.example.experiment.entity;

import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1361;
import net.minecraft.class_1376;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_3730;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5425;
import net.minecraft.class_5819;

public class FriendEntity extends class_1588 {

    public FriendEntity(class_1299<? extends class_1588> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Override
    protected void method_5959() {
        // Priority 1 is tried before priority 2. This goal takes class_1657 as its target type
        // with a 64.0 range.
        this.field_6201.method_6277(1, new class_1361(this, class_1657.class, 64.0f, 1.0f));
        this.field_6201.method_6277(2, new class_1376(this));
    }

    public static class_5132.class_5133 createFriendAttributes() {
        // Starts from the parent builder and overrides two attributes, setting the first to 20.0
        // and the second to 0.0.
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, 20.0)
                .method_26868(class_5134.field_23719, 0.0);
    }

    @Override
    public void method_5773() {
        super.method_5773();

        // 体の向きを頭の向きに合わせる
        this.field_6283 = this.field_6241;

        // クライアント（描画側）では近くのプレイヤーを探さない
        if (this.method_37908().field_9236) {
            return;
        }

        // This runs on the server only. A match removes the entity in the same tick, so it cannot
        // stay within range of a player.
        class_1657 nearestPlayer = this.method_37908().method_18460(this, 12.0); // 12ブロック範囲

        // プレイヤーが近づいたら消える
        if (nearestPlayer != null) {
            this.method_31472();
        }
    }

    public static boolean canSpawn(class_1299<FriendEntity> type, class_5425 world, class_3730 spawnReason, class_2338 pos, class_5819 random) {
        // まずは「明るい時はスポーンしない」
        if (world.method_22339(pos) > 0) {
            return false;
        }

        // 「自分がすでに存在するなら、スポーンしない」
        if (!world.method_18023(type, (new class_238(pos)).method_1014(256.0), (entity -> true)).isEmpty()) {
            return false;
        }

        // 近くのプレイヤーが暗視の効果を持っているならスポーンしない
        var player = world.method_18459(pos.method_10263(), pos.method_10264(), pos.method_10260(), 64.0, false);
        // A null player, meaning none is within 64.0 blocks, skips the effect check entirely.
        if (player != null && player.method_6059(class_1294.field_5925)) {
            return false;
        }

        return class_1588.method_20680(type, world, spawnReason, pos, random);
    }
}
