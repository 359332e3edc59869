package com.example.experiment;

import net.minecraft.class_3353;
import net.minecraft.class_3421;
import net.minecraft.class_3790;

public class Test2 {
    static {
        java.lang.Class<?> c1 = class_3421.class_3428.class;
        java.lang.Class<?> c2 = class_3353.class_3357.class;
        java.lang.Class<?> c3 = class_3790.class;
    }
}
