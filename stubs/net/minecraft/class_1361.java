// Stand-in for Minecraft 1.21.1's LookAtEntityGoal (class_1361), for running the mod without the game.
package net.minecraft;

public class class_1361 extends class_1352 {
    protected final class_1308 field_6486;
    protected final Class<? extends class_1309> field_6485;
    protected final float field_6482, field_6481;
    protected class_1297 field_6484;
    public class_1361(class_1308 mob, Class<? extends class_1309> targetType, float range, float chance) { field_6486 = mob; field_6485 = targetType; field_6482 = range; field_6481 = chance; }
    public boolean method_6264() { field_6484 = closest(field_6486, field_6485, field_6482, e -> true); return field_6484 != null; }
}
