// Stand-in for Minecraft 1.21.1's Biome (class_1959), for running the mod without the game (its id is its registry entry).
package net.minecraft;

public class class_1959 {}
