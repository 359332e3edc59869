// Stand-in for Minecraft 1.21.1's SpawnGroup (class_1311), for running the mod without the game.
package net.minecraft;

public enum class_1311 {
    field_6302, field_6294, field_24460, field_17715
}
