// Stand-in for Minecraft 1.21.1's RavagerEntity (class_1584), for running the mod without the game.
package net.minecraft;

public class class_1584 extends class_3763 {
    public class_1584(class_1299<? extends class_1584> type, class_1937 world) { super(type, world); }
}
