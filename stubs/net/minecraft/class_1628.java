// Stand-in for Minecraft 1.21.1's SpiderEntity (class_1628), for running the mod without the game.
package net.minecraft;

public class class_1628 extends class_1588 {
    public class_1628(class_1299<? extends class_1628> type, class_1937 world) { super(type, world); }
}
