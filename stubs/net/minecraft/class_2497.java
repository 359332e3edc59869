// Stand-in for Minecraft 1.21.1's NbtInt (class_2497), for running the mod without the game.
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;

public class class_2497 extends class_2514 {
	private final int value;
	public class_2497(int value) { this.value = value; }
	public static class_2497 method_23247(int value) { return new class_2497(value); }
	@Override public byte method_10711() { return 3; }
	@Override public Number method_10702() { return value; }
	@Override public void method_10713(DataOutput out) throws IOException { out.writeInt(value); }
	@Override public String toString() { return value + ""; }
}
