// Stand-in for Minecraft 1.21.1's Direction (class_2350), for running the mod without the game.
package net.minecraft;

public enum class_2350 {
	field_11036("up", 0, 0), field_11043("north", 0, -1),
	field_11035("south", 0, 1), field_11039("west", -1, 0), field_11034("east", 1, 0);
	private final String field_11046;
	private final int x, z;
	class_2350(String name, int x, int z) { this.field_11046 = name; this.x = x; this.z = z; }
	public int method_10148() { return x; }
	public int method_10165() { return z; }
	@Override public String toString() { return field_11046; }
}
