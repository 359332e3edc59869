// Stand-in for Minecraft 1.21.1's ValueFirstEncoder (class_9143), for running the mod without the game.
package net.minecraft;

@FunctionalInterface
public interface class_9143<O, T> {
	void encode(T value, O buf);
}
