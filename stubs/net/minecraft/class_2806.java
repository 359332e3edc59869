// Stand-in for Minecraft 1.21.1's ChunkStatus (class_2806), for running the mod without the game.
package net.minecraft;

public class class_2806 {
    public static final class_2806 field_12803 = new class_2806(12);
    private final int field_16646;
    private class_2806(int index) { this.field_16646 = index; }
}
