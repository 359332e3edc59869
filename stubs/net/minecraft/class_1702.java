// Stand-in for Minecraft 1.21.1's HungerManager (class_1702), for running the mod without the game.
package net.minecraft;

public class class_1702 {
    private int field_7756 = 20;
    private float field_7753 = 5.0f;
    public int method_7586() { return field_7756; }
    public void method_7580(int foodLevel) { field_7756 = foodLevel; }
    public float method_7589() { return field_7753; }
    /**
     * The game also writes foodTickTimer and foodExhaustionLevel here and reads them back; this
     * stub keeps neither.
     */
    public void method_7582(class_2487 nbt) { nbt.method_10569("foodLevel", field_7756); nbt.method_10548("foodSaturationLevel", field_7753); }
    public void method_7584(class_2487 nbt) {
        if (nbt.method_10545("foodLevel")) { field_7756 = nbt.method_10550("foodLevel"); field_7753 = nbt.method_10583("foodSaturationLevel"); }
    }
}
