// Stand-in for Minecraft 1.21.1's NbtLong (class_2503), for running the mod without the game.
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;

public class class_2503 extends class_2514 {
	private final long value;
	public class_2503(long value) { this.value = value; }
	public static class_2503 method_23251(long value) { return new class_2503(value); }
	@Override public byte method_10711() { return 4; }
	@Override public Number method_10702() { return value; }
	@Override public void method_10713(DataOutput out) throws IOException { out.writeLong(value); }
	@Override public String toString() { return value + "L"; }
}
