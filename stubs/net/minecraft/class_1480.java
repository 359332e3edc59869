// Stand-in for Minecraft 1.21.1's WaterCreatureEntity (class_1480), for running the mod without the game.
package net.minecraft;

public class class_1480 extends class_1314 {
    public class_1480(class_1299<? extends class_1480> type, class_1937 world) { super(type, world); }
}
