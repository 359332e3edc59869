// Stand-in for Minecraft 1.21.1's DefaultedRegistry (class_7922), for running the mod without the game.
package net.minecraft;

public interface class_7922<T> extends class_2378<T> {
}
