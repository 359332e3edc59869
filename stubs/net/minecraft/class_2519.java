// Stand-in for Minecraft 1.21.1's NbtString (class_2519), for running the mod without the game.
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;

public class class_2519 implements class_2520 {
	public static final class_2519 field_21046 = new class_2519("");
	private final String value;
	private class_2519(String value) { this.value = value; }
	public static class_2519 method_23256(String value) { return value.isEmpty() ? field_21046 : new class_2519(value); }
	@Override public byte method_10711() { return 8; }
	@Override public class_2520 method_10707() { return this; }
	@Override public void method_10713(DataOutput out) throws IOException { out.writeUTF(value); }
	@Override public String method_10714() { return value; }
	@Override public boolean equals(Object o) { return o instanceof class_2519 s && value.equals(s.value); }
	@Override public int hashCode() { return value.hashCode(); }
	/**
	 * The text is always wrapped in double quotes. The game's escape switches to single quotes
	 * when a double quote comes first in the text.
	 */
	@Override public String toString() { return '"' + value.replace("\\", "\\\\").replace("\"", "\\\"") + '"'; }
}
