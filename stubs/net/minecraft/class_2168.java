// Stand-in for Minecraft 1.21.1's ServerCommandSource (class_2168), for running the mod without the game.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;

public class class_2168 {
    private final class_1297 entity;
    private final MinecraftServer field_9818;
    private final class_3218 field_9828;
    private final int field_9815;

    // Stand-in constructor: the game's takes an output, position, rotation, world, level, names, server and entity.
    public class_2168(class_1297 entity, MinecraftServer server) {
        this.entity = entity; this.field_9818 = server;
        this.field_9828 = entity != null && entity.method_37908() instanceof class_3218 w ? w : server.method_30002();
        this.field_9815 = entity instanceof class_3222 ? 4 : 0;
    }
    public class_3222 method_9207() throws CommandSyntaxException {
        if (entity instanceof class_3222 p) return p;
        throw new CommandSyntaxException("A player is required to run this command here", "");
    }
    // The game sends the feedback to the source's chat; here it is printed for the run.
}
