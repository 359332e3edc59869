package com.example.experiment.data;

import java.lang.reflect.Method;

import net.minecraft.class_3341;

public class TestClass {
	public static void main(String[] args) {
		for (java.lang.reflect.Method m : class_3341.class.getDeclaredMethods()) {
			System.out.println(m.getName());
		}
	}
}
