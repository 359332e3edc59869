// Stand-in for Minecraft 1.21.1's NbtByte (class_2481), for running the mod without the game.
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;

public class class_2481 extends class_2514 {
	private final byte value;
	public static final class_2481 field_21026 = new class_2481((byte) 0), field_21027 = new class_2481((byte) 1);
	public static class_2481 method_23234(boolean value) { return value ? field_21027 : field_21026; }
	public class_2481(byte value) { this.value = value; }
	/**
	 * A new object is made on each call, where the game returns a cached one for each byte value.
	 */
	public static class_2481 method_23233(byte value) { return new class_2481(value); }
	@Override public byte method_10711() { return 1; }
	@Override public Number method_10702() { return value; }
	@Override public void method_10713(DataOutput out) throws IOException { out.writeByte(value); }
	@Override public String toString() { return value + "b"; }
}
