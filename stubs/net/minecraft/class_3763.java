// Stand-in for Minecraft 1.21.1's RaiderEntity (class_3763), for running the mod without the game.
package net.minecraft;

public class class_3763 extends class_1588 {
    public class_3763(class_1299<? extends class_3763> type, class_1937 world) { super(type, world); }
}
