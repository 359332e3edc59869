// Stand-in for Minecraft 1.21.1's LootNumberProvider (class_5658), for running the mod without the game.
package net.minecraft;

public interface class_5658 {
	// Stand-in: the game draws the number from a LootContext; the constant provider (the only one used) has a fixed value.
	float getValue();
}
