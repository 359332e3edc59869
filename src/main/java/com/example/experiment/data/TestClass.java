/*
 * Console diagnostics. main prints, by reflection, the names of the methods declared on
 * class_3341. test prints a text map of blocks around the column at x 0, z 0 in the world it looks
 * up for class_1937.field_25181.
 */
package com.example.experiment.data;

import java.lang.reflect.Method;

import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3341;

public class TestClass {
	/**
	 * getDeclaredMethods lists private methods but no inherited ones, in no fixed order.
	 */
	public static void main(String[] args) {
		for (Method m : class_3341.class.getDeclaredMethods()) {
			System.out.println(m.getName());
		}
	}

	public static void test(class_3222 player) {
		class_3218 end = player.method_5682().method_3847(class_1937.field_25181);
		// Stays -1 when nothing matches between y 100 and 40; the layers printed are then y -3
		// through 1.
		int highestBedrockY = -1;
		// Scanning downward makes the first hit the highest matching y in that column.
		for (int y = 100; y >= 40; y--) {
			if (end.method_8320(new class_2338(0, y, 0)).method_27852(class_2246.field_9987)) {
				highestBedrockY = y;
				break;
			}
		}
		System.out.println("Highest Bedrock Y: " + highestBedrockY);
		// Prints five layers centred on the found y, each an 11 by 11 grid from -5 to 5. Each
		// printed row is one dx, with characters running along dz.
		for (int dy = -2; dy <= 2; dy++) {
			System.out.println("--- Level " + (highestBedrockY + dy) + " ---");
			for (int dx = -5; dx <= 5; dx++) {
				StringBuilder row = new StringBuilder();
				for (int dz = -5; dz <= 5; dz++) {
					class_2680 state = end.method_8320(new class_2338(dx, highestBedrockY + dy, dz));
					// B, P and S mark three specific block types, '.' marks air, and any other
					// state prints '?'.
					if (state.method_27852(class_2246.field_9987)) {
						row.append("B");
					} else if (state.method_27852(class_2246.field_10027)) {
						row.append("P");
					} else if (state.method_27852(class_2246.field_10471)) {
						row.append("S");
					} else if (state.method_26215()) {
						row.append(".");
					} else {
						row.append("?");
					}
				}
				System.out.println(row.toString());
			}
		}
	}
}
