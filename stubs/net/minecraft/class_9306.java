// Stand-in for Minecraft 1.21.1's TradedItem (class_9306), for running the mod without the game.
package net.minecraft;

public class class_9306 {
    final class_1799 stack;
    public class_9306(class_1935 item, int count) { stack = new class_1799(item, count); }
    public class_9306(class_1935 item) { this(item, 1); }
}
