// Stand-in for Minecraft 1.21.1's Rarity (class_1814), for running the mod without the game.
package net.minecraft;

/**
 * The game's Rarity has four constants; this stub has two.
 */
public enum class_1814 { field_8903, field_8904 }
