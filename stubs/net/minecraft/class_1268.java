// Stand-in for Minecraft 1.21.1's Hand (class_1268), for running the mod without the game.
package net.minecraft;

public enum class_1268 { field_5808 }
