// Stand-in for Minecraft 1.21.1's RandomChanceLootCondition (class_219), for running the mod without the game.
package net.minecraft;

public record class_219(class_5658 chance) implements class_5341 {
	public static class_5341.class_210 method_932(float chance) { return () -> new class_219(class_44.method_32448(chance)); }
	// Stand-in getter: the chance as a number.
	public float getChance() { return chance.getValue(); }
}
