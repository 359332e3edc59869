/*
 * When Test is first initialized, its static block registers an empty block entity load listener;
 * run prints the name, return type and parameter types of each method declared by class_3443.
 */
package com.example.experiment;

import net.minecraft.class_3353;
import net.minecraft.class_3421;
import net.minecraft.class_3443;
import net.minecraft.class_3790;

public class Test {
    static {
        net.fabricmc.fabric.api.event.lifecycle.v1.ServerBlockEntityEvents.BLOCK_ENTITY_LOAD.register((blockEntity, world) -> {
        });
        Class<?> c1 = class_3421.class_3428.class;
        Class<?> c2 = class_3353.class_3357.class;
        Class<?> c3 = class_3790.class;
    }

    public static void run() {
        // Declared methods include private ones but exclude inherited ones.
        for (java.lang.reflect.Method m : class_3443.class.getDeclaredMethods()) {
            System.out.println("Method: " + m.getName() + ", Return: " + m.getReturnType().getName() + ", Params: " + java.util.Arrays.toString(m.getParameterTypes()));
        }
    }
}
