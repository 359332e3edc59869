// Stand-in for Minecraft 1.21.1's ClientPlayerEntity (class_746), for running the mod without the game.
package net.minecraft;

public class class_746 extends class_1657 {
    // Stand-in constructors: the game's takes the client, its network handler, stat handler and recipe book.
    public class_746(class_638 world) { this(world, "Player"); }
    public class_746(class_638 world, String name) { super(world, name); }
}
