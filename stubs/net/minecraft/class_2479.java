// Stand-in for Minecraft 1.21.1's NbtByteArray (class_2479), for running the mod without the game.
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class class_2479 implements class_2520 {
	private byte[] value;
	public class_2479(byte[] value) { this.value = value; }
	public int size() { return value.length; }
	@Override public byte method_10711() { return 7; }
	@Override public class_2520 method_10707() { return new class_2479(value.clone()); }
	@Override public void method_10713(DataOutput out) throws IOException { out.writeInt(value.length); for (byte v : value) out.writeByte(v); }
	@Override public boolean equals(Object o) { return o instanceof class_2479 other && Arrays.equals(value, other.value); }
	@Override public int hashCode() { return Arrays.hashCode(value); }
	/**
	 * Elements lack the B suffix of the game's text form, giving [B;1,2] where the game gives
	 * [B;1B,2B].
	 */
	@Override public String toString() { StringBuilder b = new StringBuilder("[B;"); for (int i = 0; i < value.length; i++) b.append(i == 0 ? "" : ",").append(value[i]); return b.append(']').toString(); }
}
