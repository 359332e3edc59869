// Stand-in for Minecraft 1.21.1's ConstantLootNumberProvider (class_44), for running the mod without the game.
package net.minecraft;

public record class_44(float value) implements class_5658 {
	public static class_44 method_32448(float value) { return new class_44(value); }
	@Override public float getValue() { return value; }
}
