// Stand-in for Minecraft 1.21.1's ZombifiedPiglinEntity (class_1590), for running the mod without the game.
package net.minecraft;

public class class_1590 extends class_1588 implements class_5354 {
    public class_1590(class_1299<? extends class_1590> type, class_1937 world) { super(type, world); }
}
