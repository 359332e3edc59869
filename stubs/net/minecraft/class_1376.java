// Stand-in for Minecraft 1.21.1's LookAroundGoal (class_1376), for running the mod without the game.
package net.minecraft;

public class class_1376 extends class_1352 {
    private final class_1308 field_6556;
    public class_1376(class_1308 mob) { field_6556 = mob; }
    /**
     * The game draws from the mob's own random; this stub uses the world's.
     */
    public boolean method_6264() { return field_6556.method_37908().method_8409().method_43057() < 0.02f; }
}
