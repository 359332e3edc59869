// Stand-in for Minecraft 1.21.1's PacketEncoder (class_9142), for running the mod without the game.
package net.minecraft;

@FunctionalInterface
public interface class_9142<O, T> {
	void encode(O buf, T value);
}
