// Stand-in for Minecraft 1.21.1's BlockRotation (class_2470), for running the mod without the game.
package net.minecraft;

public enum class_2470 { field_11467, field_11463, field_11464, field_11465 }
