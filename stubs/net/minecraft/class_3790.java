// Stand-in for Minecraft 1.21.1's PoolStructurePiece (class_3790), for running the mod without the game.
package net.minecraft;

public class class_3790 extends class_3443 {
    private final String poolElement;
    protected final class_2338 field_16695;
    protected final class_2470 field_16694;

    // Stand-in constructor: the pool element is named by its template id, written as the game prints a single pool element.
    public class_3790(String templateId, class_2338 pos, class_2470 rotation, class_3341 boundingBox) {
        super(boundingBox);
        this.poolElement = "Single[Left[" + templateId + "]]"; this.field_16695 = pos; this.field_16694 = rotation;
    }
    public class_2470 method_16888() { return field_16694; }
    public String toString() { return "<" + getClass().getSimpleName() + " | " + poolElement + " | " + field_16695 + " | " + field_16694 + ">"; }
}
