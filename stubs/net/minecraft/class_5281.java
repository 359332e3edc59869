// Stand-in for Minecraft 1.21.1's StructureWorldAccess (class_5281), for running the mod without the game.
package net.minecraft;

public interface class_5281 extends class_5425 {
    long method_8412();
}
