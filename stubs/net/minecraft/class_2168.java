// Stand-in for Minecraft 1.21.1's ServerCommandSource (class_2168), for running the mod without the game.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;

public class class_2168 {
    private final class_1297 entity;

    // Stand-in constructor: the game's takes an output, position, rotation, world, level, names, server and entity.
    public class_2168(class_1297 entity, MinecraftServer server) {
        this.entity = entity;
    }
    public class_3222 method_9207() throws CommandSyntaxException {
        if (entity instanceof class_3222 p) return p;
        throw new CommandSyntaxException("A player is required to run this command here");
    }
}
