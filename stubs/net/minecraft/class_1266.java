// Stand-in for Minecraft 1.21.1's LocalDifficulty (class_1266), for running the mod without the game.
package net.minecraft;

public class class_1266 {
    private final float localDifficulty;
    // Stand-in constructor: the game computes it from the difficulty, time of day, inhabited time and moon size.
    public class_1266(float localDifficulty) { this.localDifficulty = localDifficulty; }
}
