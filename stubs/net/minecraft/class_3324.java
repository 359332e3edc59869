// Stand-in for Minecraft 1.21.1's PlayerManager (class_3324), for running the mod without the game.
package net.minecraft;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.minecraft.server.MinecraftServer;

public class class_3324 {
    private final MinecraftServer field_14360;
    private final List<class_3222> field_14351 = new ArrayList<>();
    private final Map<UUID, class_3442> field_14362 = new HashMap<>();
    private final Map<UUID, class_2985> field_14346 = new HashMap<>();

    // Stand-in constructor: the game's also takes the registries, the save handler and the player limit.
    public class_3324(MinecraftServer server) { this.field_14360 = server; }

    public List<class_3222> method_14571() { return field_14351; }
    public class_3222 method_14602(UUID uuid) { for (class_3222 p : field_14351) if (p.method_5667().equals(uuid)) return p; return null; }
    public class_3442 method_14583(class_3222 player) {
        return field_14362.computeIfAbsent(player.method_5667(), u -> new class_3442(field_14360, field_14360.method_27050(class_5218.field_24188).resolve("stats/" + u + ".json").toFile()));
    }
    public class_2985 method_14578(class_3222 player) {
        class_2985 tracker = field_14346.computeIfAbsent(player.method_5667(), u -> new class_2985(player));
        tracker.method_12875(player);
        return tracker;
    }

    // Stand-in for onPlayerConnect: the player (read back from level.dat's Player, else playerdata/<uuid>.dat, when either exists) enters its world with a network handler.
    public class_3222 connectPlayer(String name) {
        class_3218 overworld = field_14360.method_30002();
        class_3222 player = new class_3222(field_14360, overworld, name);
        // Every joining player starts at this fixed spot unless saved data moves them, unlike the
        // game, which places a new player at the world spawn.
        player.method_5808(0.5, 64, 0.5, 0, 0);
        Path file = playerFile(player.method_5667());
        class_3218 world = overworld;
        class_2487 nbt = field_14360.hostPlayerData();
        if (nbt != null || Files.exists(file)) {
            try {
                if (nbt == null) nbt = class_2507.method_30613(file, class_2505.method_53898());
                player.method_5651(nbt);
                class_3218 saved = field_14360.method_3847(class_5321.method_29179(class_7924.field_41223, class_2960.method_60654(nbt.method_10558("Dimension"))));
                if (saved != null) world = saved;
            } catch (Exception e) { throw new RuntimeException("Cannot read " + file, e); }
        }
        player.method_51502(world);
        new class_3244(field_14360, player);
        field_14351.add(player);
        world.method_18213(player);
        return player;
    }

    public class_3222 method_14556(class_3222 player, boolean alive, class_1297.class_5529 removalReason) {
        field_14351.remove(player);
        player.method_51469().method_18770(player, removalReason);
        // Respawn is always in the overworld at a fixed spot, unlike the game, which uses the
        // player's bed or anchor spawn point and otherwise the world spawn.
        class_3218 world = field_14360.method_30002();
        class_3222 respawned = new class_3222(field_14360, world, player.method_5477().getString());
        respawned.method_5826(player.method_5667());
        respawned.field_13987 = player.field_13987;
        respawned.field_13987.field_14140 = respawned;
        respawned.method_14203(player, alive);
        respawned.method_5808(0.5, 64, 0.5, 0, 0);
        world.method_18215(respawned);
        field_14351.add(respawned);
        method_14578(respawned);
        ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(player, respawned, alive);
        class_310 client = class_310.method_1551();
        if (client != null && client.method_1576() == field_14360 && client.field_1724 != null) {
            class_3218 now = respawned.method_51469();
            if (client.field_1687 == null || client.field_1687.method_27983() != now.method_27983()) client.field_1687 = new class_638(now.method_27983(), now.method_30349());
            client.field_1724 = new class_746(client.field_1687, respawned.method_5477().getString());
            client.field_1724.method_5826(respawned.method_5667());
            client.field_1724.method_5808(respawned.method_23317(), respawned.method_23318(), respawned.method_23321(), respawned.method_36454(), respawned.method_36455());
            client.field_1687.method_8649(client.field_1724);
        }
        return respawned;
    }

    private Path playerFile(UUID uuid) { return field_14360.method_27050(class_5218.field_24188).resolve("playerdata/" + uuid + ".dat"); }
    public class_2487 playerNbt(class_3222 player) {
        class_2487 nbt = player.method_5647(new class_2487());
        nbt.method_10582("Dimension", player.method_51469().method_27983().method_29177().toString());
        return nbt;
    }
    /**
     * Advancements are not written here, unlike the game, which saves them along with the player
     * data and stats.
     */
    public void method_14577(class_3222 player) {
        class_3218.write(playerNbt(player), playerFile(player.method_5667()));
        method_14583(player).method_14912();
    }
    public void method_14617() { for (class_3222 p : field_14351) method_14577(p); }
}
