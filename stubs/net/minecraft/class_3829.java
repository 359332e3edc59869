// Stand-in for Minecraft 1.21.1's Clearable (class_3829), for running the mod without the game.
package net.minecraft;

public interface class_3829 {
	void method_5448();
}
