// Stand-in for Minecraft 1.21.1's ServerPlayerEntity (class_3222), for running the mod without the game.
package net.minecraft;

import net.fabricmc.fabric.api.entity.event.v1.ServerEntityWorldChangeEvents;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public class_3244 field_13987;
    public final MinecraftServer field_13995;
    private boolean field_13969;
    private final class_3442 statHandler;
    private final class_2985 advancementTracker;

    // Stand-in constructor: the game's takes a GameProfile and the client options.
    public class_3222(MinecraftServer server, class_3218 world, String name) {
        super(world, name);
        field_13995 = server;
        statHandler = server.method_3760().method_14583(this);
        advancementTracker = server.method_3760().method_14578(this);
    }

    public class_3218 method_51469() { return (class_3218) method_37908(); }
    public void method_51468(class_3218 world) { method_51502(world); }
    public class_3442 method_14248() { return statHandler; }
    public class_2985 method_14236() { return advancementTracker; }
    public void setSeenCredits(boolean seenCredits) { field_13969 = seenCredits; }

    @Override
    public void method_5773() {
        super.method_5773();
        statHandler.method_15022(this, class_3468.field_15419.method_14956(class_3468.field_15417), 1);
        if (ownClientHandler() != null) syncOwnClient(class_310.method_1551().field_1724);
    }
    // What the game sends its own client when it changed: the inventory's slot updates, the attributes and the health.
    private final java.util.Map<Integer, class_1799> sentSlots = new java.util.HashMap<>();
    private float sentHealth = -1;
    private void syncOwnClient(class_746 client) {
        for (int i = 0; i < method_31548().method_5439(); i++) {
            class_1799 stack = method_31548().method_5438(i), sent = sentSlots.getOrDefault(i, class_1799.field_8037);
            if (sent.method_7909() == stack.method_7909() && sent.method_7947() == stack.method_7947()) continue;
            sentSlots.put(i, stack.method_7972());
            client.method_31548().method_5447(i, stack.method_7972());
        }
        client.method_6127().method_60614(method_6127());
        if (method_6032() != sentHealth) client.method_6033(sentHealth = method_6032());
    }

    public void method_14203(class_3222 oldPlayer, boolean alive) {
        method_6127().method_60614(oldPlayer.method_6127());
        method_6033(method_6063());
        if (alive) {
            method_31548().method_7377(oldPlayer.method_31548());
            method_6033(oldPlayer.method_6032());
            hungerManager = oldPlayer.hungerManager;
            for (class_1293 e : oldPlayer.method_6026()) method_6092(class_1293.method_5583((class_2487) e.method_5582()));
            field_7520 = oldPlayer.field_7520; field_7495 = oldPlayer.field_7495; field_7510 = oldPlayer.field_7510;
        }
        field_13969 = oldPlayer.field_13969;
    }

    public void method_14251(class_3218 targetWorld, double x, double y, double z, float yaw, float pitch) {
        class_3218 origin = method_51469();
        if (targetWorld == origin) { method_5808(x, y, z, yaw, pitch); return; }
        if (origin.method_27983() == class_1937.field_25181 && targetWorld.method_27983() == class_1937.field_25179) {
            // Leaving the End through its exit portal: out of every world until the client's respawn; GAME_WON, credits unless seen.
            origin.method_18770(this, class_1297.class_5529.field_27002);
            if (field_13989) return;
            field_13989 = true;
            boolean credits = !field_13969;
            field_13969 = true;
            class_634 h = ownClientHandler();
            if (h != null) h.onGameWon(credits);
            return;
        }
        origin.method_18770(this, class_1297.class_5529.field_27002);
        method_31482();
        method_5808(x, y, z, yaw, pitch);
        method_51468(targetWorld);
        targetWorld.method_18771(this);
        ServerEntityWorldChangeEvents.AFTER_PLAYER_CHANGE_WORLD.invoker().afterChangeWorld(this, origin, targetWorld);
    }
    @Override
    public void method_6078(class_1282 source) {
        boolean dies = !method_31481() && !field_6272;
        super.method_6078(source);
        class_634 h = ownClientHandler();
        if (dies && h != null) h.onPlayerDeath(class_2561.method_43469("death.attack.generic", method_5477())); // DeathMessageS2CPacket
    }
    // Stand-in: the network handler of the client playing this player, to which the game sends its packets.
    private class_634 ownClientHandler() {
        class_310 c = class_310.method_1551();
        return c != null && c.method_1576() == field_13995 && c.field_1724 != null && c.field_1724.method_5667().equals(method_5667()) ? c.method_1562() : null;
    }
    public boolean field_13989; // notInAnyWorld: left the End through its portal, waiting for the credits' respawn
}
