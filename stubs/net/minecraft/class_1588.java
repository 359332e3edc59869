// Stand-in for Minecraft 1.21.1's HostileEntity (class_1588), for running the mod without the game.
package net.minecraft;

public class class_1588 extends class_1314 {
    protected class_1588(class_1299<? extends class_1588> type, class_1937 world) { super(type, world); }
    public static class_5132.class_5133 method_26918() { return method_26828().method_26867(class_5134.field_23721); }
    // The game compares the light level with the dimension's monster spawn light test (0..7 in the overworld).
    public static boolean method_20679(class_5425 world, class_2338 pos, class_5819 random) { return world.method_22339(pos) <= random.method_43048(8); }
    /**
     * Unlike the game, spawning on Peaceful is not refused.
     */
    public static boolean method_20680(class_1299<? extends class_1588> type, class_5425 world, class_3730 spawnReason, class_2338 pos, class_5819 random) {
        return method_20679(world, pos, random) && method_20636(type, world, spawnReason, pos, random);
    }
}
