// Stand-in for Minecraft 1.21.1's SimpleStructurePiece (class_3470), for running the mod without the game.
package net.minecraft;

public class class_3470 extends class_3443 {
    protected final String field_31664;
    protected class_3492 field_15434;
    protected class_2338 field_15432;

    // Stand-in constructor: the game's loads the template named templateId from the template manager.
    public class_3470(String templateId, class_3492 placementData, class_2338 pos, class_3341 boundingBox) {
        super(boundingBox);
        this.field_31664 = templateId; this.field_15434 = placementData; this.field_15432 = pos;
    }
}
