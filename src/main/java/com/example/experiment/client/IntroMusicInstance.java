/*
 * A sound instance for ExperimentMod.ANOTHER_HIM whose class_1102 fields are fixed in the
 * constructor, so every new instance plays the same way.
 */
package com.example.experiment.client;

import com.example.experiment.ExperimentMod;

import net.minecraft.class_1102;
import net.minecraft.class_1113;
import net.minecraft.class_3419;

// イントロ BGM「Another Him」: 音楽カテゴリ、ループ、位置なし
public class IntroMusicInstance extends class_1102 {
    public IntroMusicInstance() {
        super(ExperimentMod.ANOTHER_HIM, class_3419.field_15253, class_1113.method_43221());
        this.field_5446 = true;
        this.field_18936 = true;
        this.field_5440 = class_1113.class_1114.field_5478;
    }
}
