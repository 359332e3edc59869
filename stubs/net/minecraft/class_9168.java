// Stand-in for Minecraft 1.21.1's SpawnLocation (class_9168), for running the mod without the game.
package net.minecraft;

public interface class_9168 {}
