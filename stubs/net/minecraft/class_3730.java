// Stand-in for Minecraft 1.21.1's SpawnReason (class_3730), for running the mod without the game.
package net.minecraft;

public enum class_3730 {
    field_16459, field_16472, field_16469, field_16474, field_16467
}
