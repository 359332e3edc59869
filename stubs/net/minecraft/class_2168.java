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
    public MinecraftServer method_9211() { return field_9818; }
    public class_3218 method_9225() { return field_9828; }
    public class_1297 method_9228() { return entity; }
    public class_3222 method_44023() { return entity instanceof class_3222 p ? p : null; }
    public class_3222 method_9207() throws CommandSyntaxException {
        if (entity instanceof class_3222 p) return p;
        throw new CommandSyntaxException("A player is required to run this command here", "");
    }
    public String method_9214() { return entity == null ? "Server" : entity.method_5477().getString(); }
    public boolean method_9259(int level) { return field_9815 >= level; }
    // The game sends the feedback to the source's chat; here it is printed for the run.
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) { System.out.println(feedback.get().getString()); }
    public void method_9213(class_2561 message) { System.out.println(message.getString()); }
}
