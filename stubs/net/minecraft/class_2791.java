// Stand-in for Minecraft 1.21.1's Chunk (class_2791), for running the mod without the game.
package net.minecraft;

public abstract class class_2791 {
    protected final class_1923 field_34538;
    protected class_2791(class_1923 pos) { this.field_34538 = pos; }
}
