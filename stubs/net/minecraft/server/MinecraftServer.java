// Stand-in for Minecraft 1.21.1's MinecraftServer, for running the mod without the game.
package net.minecraft.server;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.*;
import java.util.function.BooleanSupplier;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableSource;
import net.minecraft.*;

public abstract class MinecraftServer {
    // The built-in loot tables this server knows (the game has many more; these are the ones the mod's rules touch).
    private static final List<String> LOOT_TABLES = List.of("chests/simple_dungeon", "chests/abandoned_mineshaft", "chests/desert_pyramid",
        "chests/stronghold_corridor", "chests/village/village_plains_house", "chests/end_city_treasure", "chests/nether_bridge",
        "chests/bastion_treasure", "chests/bastion_other", "chests/bastion_bridge", "chests/bastion_hoglin_stable", "entities/zombie");
    private static final List<String> STRUCTURES = List.of("ancient_city", "bastion_remnant", "buried_treasure", "desert_pyramid", "end_city",
        "fortress", "igloo", "jungle_pyramid", "mansion", "mineshaft", "mineshaft_mesa", "monument", "nether_fossil", "ocean_ruin_cold",
        "ocean_ruin_warm", "pillager_outpost", "ruined_portal", "ruined_portal_desert", "ruined_portal_jungle", "ruined_portal_mountain",
        "ruined_portal_nether", "ruined_portal_ocean", "ruined_portal_swamp", "shipwreck", "shipwreck_beached", "stronghold", "swamp_hut",
        "trail_ruins", "trial_chambers", "village_desert", "village_plains", "village_savanna", "village_snowy", "village_taiga");
    private final Path folder;
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private final Map<class_2960, class_52> lootTables = new LinkedHashMap<>();
    private final class_3324 playerManager;
    private final class_2170 commandManager;
    private final class_2989 advancementLoader;
    private final long seed;
    private final class_2487 hostPlayer;
    private volatile boolean stopped;
    private int ticks;

    // Stand-in constructor: opens the world folder (level.dat, persistent states, saved chunks) as the game's startup does.
    protected MinecraftServer(Path folder) {
        this.folder = folder.toAbsolutePath().normalize();
        class_2487 data = new class_2487();
        try {
            Files.createDirectories(this.folder);
            // Only writes the lock file; the game also holds a file lock on it while the world is
            // open.
            Files.write(this.folder.resolve("session.lock"), "\u2603".getBytes(StandardCharsets.UTF_8));
            Path level = this.folder.resolve("level.dat");
            if (Files.exists(level)) data = class_2507.method_30613(level, class_2505.method_53898()).method_10562("Data");
        } catch (Exception e) { throw new RuntimeException("Cannot open world " + folder, e); }
        this.hostPlayer = data.method_10545("Player") ? data.method_10562("Player") : null;
        // A missing seed falls back to the folder name's hash here; the game picks a random seed
        // for a new world.
        this.seed = data.method_10545("WorldGenSettings") ? data.method_10562("WorldGenSettings").method_10537("seed") : this.folder.getFileName().toString().hashCode();
        class_5455 registries = createRegistries();
        this.playerManager = new class_3324(this);
        this.commandManager = new class_2170(class_2170.class_5364.field_25421, new class_7157() {});
        for (String path : LOOT_TABLES) {
            class_2960 id = class_2960.method_60655("minecraft", path);
            // Each builder starts empty, so a table holds only what the MODIFY listeners add; in
            // the game the builder already holds the vanilla pools.
            class_52.class_53 builder = class_52.method_324();
            LootTableEvents.MODIFY.invoker().modifyLootTable(class_5321.method_29179(class_7924.field_50079, id), builder, LootTableSource.VANILLA, registries);
            lootTables.put(id, builder.method_338());
        }
        this.advancementLoader = new class_2989(registries);
        // Always the same three dimensions here; the game takes its dimensions from the world's
        // settings and data packs.
        for (class_5321<class_1937> key : List.of(class_1937.field_25179, class_1937.field_25180, class_1937.field_25181)) {
            class_3218 world = new class_3218(this, key, seed, registries, key == class_1937.field_25181 && data.method_10545("DragonFight") ? data.method_10562("DragonFight") : null);
            world.setTime(data.method_10537("Time"));
            world.method_29199(data.method_10537("DayTime"));
            worlds.put(key, world);
        }
        for (class_3218 world : worlds.values()) world.loadOrGenerate();
    }

    // The dynamic registries the worlds see: the static ones plus biomes and structures.
    private static class_5455 createRegistries() {
        class_5455 registries = new class_5455();
        class_2370<class_1959> biomes = new class_2370<>(class_7924.field_41236);
        registries.addRegistry(biomes);
        for (class_5321<class_1959> key : List.of(class_1972.field_9451, class_1972.field_9475, class_1972.field_34470, class_1972.field_9461, class_1972.field_23859, class_1972.field_9411))
            biomes.add(key, new class_1959());
        class_2370<class_3195> structures = new class_2370<>(class_7924.field_41246);
        registries.addRegistry(structures);
        for (String id : STRUCTURES) structures.add(class_5321.method_29179(class_7924.field_41246, class_2960.method_60655("minecraft", id)), new class_3195());
        return registries;
    }

    public Path method_27050(class_5218 path) { return folder.resolve(path.method_27423()).normalize(); }
    public class_3218 method_30002() { return worlds.get(class_1937.field_25179); }
    public class_3218 method_3847(class_5321<class_1937> key) { return worlds.get(key); }
    public Iterable<class_3218> method_3738() { return worlds.values(); }
    public class_3324 method_3760() { return playerManager; }
    // Stand-in for the save properties' player data: the single player as level.dat holds it, or null.
    public class_2487 hostPlayerData() { return hostPlayer; }
    public class_2989 method_3851() { return advancementLoader; }
    public class_2170 method_3734() { return commandManager; }
    public boolean method_3750() { return stopped; }
    // Stand-in: the built-in loot tables as the server built them.
    public class_52 getLootTable(class_2960 id) { return lootTables.get(id); }
    // The game queues the task for the server thread; here there is one thread, so it runs at once.
    public void execute(Runnable task) { task.run(); }

    /**
     * Only ticks the worlds; the game's tick also autosaves on an interval and runs player list
     * and network updates.
     */
    public void method_3748(BooleanSupplier shouldKeepTicking) {
        ticks++;
        for (class_3218 world : worlds.values()) world.method_18765(shouldKeepTicking);
    }

    public boolean method_3723(boolean suppressLogs, boolean flush, boolean force) {
        for (class_3218 world : worlds.values()) { world.method_17983().method_125(); world.saveChunks(); }
        class_3218 overworld = method_30002();
        class_2487 data = new class_2487();
        data.method_10582("LevelName", folder.getFileName().toString());
        data.method_10569("DataVersion", 3955);
        data.method_10569("version", 19133);
        data.method_10544("Time", overworld.method_8510());
        data.method_10544("DayTime", overworld.method_8532());
        data.method_10544("LastPlayed", System.currentTimeMillis());
        // The spawn is always written as 0, 64, 0 here; the game writes the world's actual spawn
        // point.
        data.method_10569("SpawnX", 0); data.method_10569("SpawnY", 64); data.method_10569("SpawnZ", 0);
        class_2487 gen = new class_2487();
        gen.method_10544("seed", seed);
        data.method_10566("WorldGenSettings", gen);
        data.method_10566("DragonFight", method_3847(class_1937.field_25181).method_29198().toNbt());
        // The integrated server also saves its single player into level.dat.
        if (!playerManager.method_14571().isEmpty()) data.method_10566("Player", playerManager.playerNbt(playerManager.method_14571().get(0)));
        class_2487 root = new class_2487();
        root.method_10566("Data", data);
        try {
            Path level = folder.resolve("level.dat");
            if (Files.exists(level)) Files.copy(level, folder.resolve("level.dat_old"), StandardCopyOption.REPLACE_EXISTING);
            class_2507.method_30614(root, level);
        } catch (Exception e) { throw new RuntimeException("Cannot write level.dat", e); }
        return true;
    }
    public boolean method_39218(boolean suppressLogs, boolean flush, boolean force) { playerManager.method_14617(); return method_3723(suppressLogs, flush, force); }

    // Saves everything (persistent states, chunks, level.dat, every player's data) and stops.
    public void method_3747(boolean waitForShutdown) {
        if (stopped) return;
        method_39218(false, true, true);
        for (class_3218 world : worlds.values()) world.unloadChunks();
        stopped = true;
    }
}
