// Stand-in for Minecraft 1.21.1's EntityData (class_1315), for running the mod without the game.
package net.minecraft;

public interface class_1315 {}
