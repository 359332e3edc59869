// Stand-in for Minecraft 1.21.1's ClientWorld (class_638), for running the mod without the game.
package net.minecraft;

public class class_638 extends class_1937 {
    // Stand-in constructor: the game's takes the network handler, the dimension entry, the renderer and more.
    public class_638(class_5321<class_1937> key, class_5455 registries) { super(key, true, 0L, registries); }
}
