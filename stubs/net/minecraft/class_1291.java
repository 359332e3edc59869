// Stand-in for Minecraft 1.21.1's StatusEffect (class_1291), for running the mod without the game.
package net.minecraft;

public class class_1291 {
    private final int color;
    public class_1291(int color) { this.color = color; }
}
