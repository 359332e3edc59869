// Stand-in for Minecraft 1.21.1's NbtShort (class_2516), for running the mod without the game.
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;

public class class_2516 extends class_2514 {
	private final short value;
	public class_2516(short value) { this.value = value; }
	public static class_2516 method_23254(short value) { return new class_2516(value); }
	@Override public byte method_10711() { return 2; }
	@Override public Number method_10702() { return value; }
	@Override public void method_10713(DataOutput out) throws IOException { out.writeShort(value); }
	@Override public String toString() { return value + "s"; }
}
