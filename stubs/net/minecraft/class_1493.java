// Stand-in for Minecraft 1.21.1's WolfEntity (class_1493), for running the mod without the game.
package net.minecraft;

public class class_1493 extends class_1296 implements class_5354 {
    public class_1493(class_1299<? extends class_1493> type, class_1937 world) { super(type, world); }
}
