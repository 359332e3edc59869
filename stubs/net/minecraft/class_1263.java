// Stand-in for Minecraft 1.21.1's Inventory (class_1263), for running the mod without the game.
package net.minecraft;

public interface class_1263 extends class_3829 {
	int method_5439();
	boolean method_5442();
	class_1799 method_5438(int slot);
	void method_5447(int slot, class_1799 stack);
	default void method_5431() {}
}
