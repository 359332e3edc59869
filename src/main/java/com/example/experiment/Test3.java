package com.example.experiment;

import net.minecraft.class_3443;

public class Test3 {
    public static void run() {
        for (java.lang.reflect.Method m : class_3443.class.getDeclaredMethods()) {
            System.out.println("Method: " + m.getName() + ", Return: " + m.getReturnType().getName() + ", Params: " + java.util.Arrays.toString(m.getParameterTypes()));
        }
    }
}
