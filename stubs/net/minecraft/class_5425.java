// Stand-in for Minecraft 1.21.1's ServerWorldAccess (class_5425), for running the mod without the game.
package net.minecraft;

public interface class_5425 extends class_1936 {
    class_3218 method_8410();
}
