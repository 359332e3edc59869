// Stand-in for Minecraft 1.21.1's LootCondition (class_5341), for running the mod without the game.
package net.minecraft;

public interface class_5341 {
	@FunctionalInterface
	interface class_210 { class_5341 build(); }
}
