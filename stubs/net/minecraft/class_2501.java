// Stand-in for Minecraft 1.21.1's NbtLongArray (class_2501), for running the mod without the game.
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class class_2501 implements class_2520 {
	private long[] value;
	public class_2501(long[] value) { this.value = value; }
	public int size() { return value.length; }
	@Override public byte method_10711() { return 12; }
	@Override public class_2520 method_10707() { return new class_2501(value.clone()); }
	@Override public void method_10713(DataOutput out) throws IOException { out.writeInt(value.length); for (long v : value) out.writeLong(v); }
	@Override public boolean equals(Object o) { return o instanceof class_2501 other && Arrays.equals(value, other.value); }
	@Override public int hashCode() { return Arrays.hashCode(value); }
	/**
	 * Each long prints bare, as in [L;1,2]. The game's SNBT adds an L after every element, giving
	 * [L;1L,2L].
	 */
	@Override public String toString() { StringBuilder b = new StringBuilder("[L;"); for (int i = 0; i < value.length; i++) b.append(i == 0 ? "" : ",").append(value[i]); return b.append(']').toString(); }
}
