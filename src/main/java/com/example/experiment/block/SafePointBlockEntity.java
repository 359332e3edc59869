/*
 * Holds the name that SafePointBlock sends as the current place when it is non-empty, and saves
 * and loads it in NBT.
 */
package com.example.experiment.block;

import com.example.experiment.ExperimentMod;

import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_7225;

public class SafePointBlockEntity extends class_2586 {
    // プレイヤーが付けたセーブポイントの名前 (空なら地名を使う)
    public String customName = "";

    public SafePointBlockEntity(class_2338 pos, class_2680 state) {
        super(ExperimentMod.SAFE_POINT_BLOCK_ENTITY, pos, state);
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registries) {
        super.method_11007(nbt, registries);
        // This key and the one read below must match, or a reloaded block loses its name and falls
        // back to the location name.
        nbt.method_10582("CustomName", this.customName);
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) {
        super.method_11014(nbt, registries);
        this.customName = nbt.method_10558("CustomName");
    }
}
