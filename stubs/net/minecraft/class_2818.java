// Stand-in for Minecraft 1.21.1's WorldChunk (class_2818), for running the mod without the game.
package net.minecraft;

// The world keeps every block itself; a chunk only names a 16x16 column of it.
public class class_2818 extends class_2791 {
    private final class_1937 world;
    public class_2818(class_1937 world, class_1923 pos) { super(pos); this.world = world; }
}
