// Stand-in for Minecraft 1.21.1's ServerPlayNetworkHandler (class_3244), for running the mod without the game.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3244 extends class_8609 implements class_5629 {
    public class_3222 field_14140;

    // Stand-in constructor: the game's also takes the client connection and its settings.
    public class_3244(MinecraftServer server, class_3222 player) { super(server); this.field_14140 = player; player.field_13987 = this; }
}
