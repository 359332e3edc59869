// Stand-in for Minecraft 1.21.1's StructurePiece (class_3443), for running the mod without the game.
package net.minecraft;

public abstract class class_3443 {
    protected class_3341 field_15315;
    private class_2350 field_15312;
    private class_2470 field_15313 = class_2470.field_11467;

    // Stand-in constructor: the game's also takes the piece type and its chain length.
    protected class_3443(class_3341 boundingBox) { this.field_15315 = boundingBox; }
    public class_3341 method_14935() { return field_15315; }
    public class_2350 method_14934() { return field_15312; }
    public class_2470 method_16888() { return field_15313; }
    public void method_14926(class_2350 orientation) {
        field_15312 = orientation;
        field_15313 = orientation == class_2350.field_11039 || orientation == class_2350.field_11034 ? class_2470.field_11463 : class_2470.field_11467;
    }
    // A stand-in piece has no template: placing it sets no block.
    public void method_14931(class_5281 world, class_5138 structureAccessor, class_2794 chunkGenerator, class_5819 random, class_3341 chunkBox, class_1923 chunkPos, class_2338 pivot) {}
}
