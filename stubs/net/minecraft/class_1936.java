// Stand-in for Minecraft 1.21.1's WorldAccess (class_1936), for running the mod without the game.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public interface class_1936 extends class_4538, class_1924, class_1945 {
    class_5819 method_8409();
    MinecraftServer method_8503();
}
