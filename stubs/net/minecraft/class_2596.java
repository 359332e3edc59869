// Stand-in for Minecraft 1.21.1's Packet (class_2596); T is the listener type in the game.
package net.minecraft;

public interface class_2596<T> {
}
