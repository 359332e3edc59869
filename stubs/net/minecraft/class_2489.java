// Stand-in for Minecraft 1.21.1's NbtDouble (class_2489), for running the mod without the game.
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;

public class class_2489 extends class_2514 {
	private final double value;
	public class_2489(double value) { this.value = value; }
	public static class_2489 method_23241(double value) { return new class_2489(value); }
	@Override public byte method_10711() { return 6; }
	@Override public Number method_10702() { return value; }
	@Override public void method_10713(DataOutput out) throws IOException { out.writeDouble(value); }
	@Override public String toString() { return value + "d"; }
}
