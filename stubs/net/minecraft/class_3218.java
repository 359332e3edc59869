// Stand-in for Minecraft 1.21.1's ServerWorld (class_3218), for running the mod without the game.
package net.minecraft;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.function.BooleanSupplier;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 implements class_5281 {
    private final MinecraftServer server;
    private final long seed;
    private final Path folder;
    private final class_26 persistentStateManager;
    private final class_5138 structureAccessor = new class_5138(this);
    private final class_2881 enderDragonFight;
    private class_3767 raidManager;

    // Stand-in constructor: the game's takes the level storage session, properties, dimension options and more.
    public class_3218(MinecraftServer server, class_5321<class_1937> key, long seed, class_5455 registries, class_2487 dragonFight) {
        super(key, false, seed, registries);
        this.server = server; this.seed = seed;
        Path root = server.method_27050(class_5218.field_24188);
        this.folder = key == field_25180 ? root.resolve("DIM-1") : key == field_25181 ? root.resolve("DIM1") : root;
        this.persistentStateManager = new class_26(folder.resolve("data").toFile(), registries);
        this.enderDragonFight = key == field_25181 ? new class_2881(this, dragonFight) : null;
    }

    public MinecraftServer method_8503() { return server; }
    public class_3218 method_8410() { return this; }
    public long method_8412() { return seed; }
    public class_26 method_17983() { return persistentStateManager; }
    public class_5138 method_27056() { return structureAccessor; }
    public class_2881 method_29198() { return enderDragonFight; }
    public class_3767 method_19495() {
        if (raidManager == null) raidManager = persistentStateManager.method_17924(class_3767.method_52559(this), key() == field_25181 ? "raids_end" : "raids");
        return raidManager;
    }
    private class_5321<class_1937> key() { return method_27983(); }
    public void method_29199(long timeOfDay) { this.timeOfDay = timeOfDay; }
    public void setTime(long time) { this.time = time; }
    public Iterable<class_1297> method_27909() { List<class_1297> list = new ArrayList<>(); for (class_1297 e : entities) if (!e.method_31481()) list.add(e); return list; }
    public class_1297 method_14190(UUID uuid) { for (class_1297 e : entities) if (!e.method_31481() && e.method_5667().equals(uuid)) return e; return null; }
    @SuppressWarnings("unchecked")
    public List<class_3222> method_18456() { return (List<class_3222>) (List<?>) super.method_18456(); }
    protected void onEntityAdded(class_1297 entity) { ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(entity, this); }
    public void method_18213(class_3222 player) { method_8649(player); }
    public void method_18771(class_3222 player) { method_8649(player); }
    public void method_18215(class_3222 player) { method_8649(player); }
    public void method_18770(class_3222 player, class_1297.class_5529 reason) { player.method_5650(reason); entities.remove(player); }

    public void method_18765(BooleanSupplier shouldKeepTicking) {
        // Time of day advances on every tick here, unlike the game, which holds it while the
        // doDaylightCycle rule is off. shouldKeepTicking is ignored, and no weather, block or
        // chunk ticks run.
        time++; timeOfDay++;
        for (class_1297 e : List.copyOf(entities)) if (!e.method_31481()) e.method_5773();
        entities.removeIf(class_1297::method_31481);
        method_19495().method_16539();
    }

    // Stand-in: what chunk loading and world generation do when the server opens the world folder.
    public void loadOrGenerate() {
        // These are single NBT files, not the game's region files. A world saved by the game lacks
        // them, so this stub generates new blocks over it.
        class_2487 region = read(folder.resolve("region/blocks.dat")), ents = read(folder.resolve("entities/entities.dat"));
        if (region == null) generate();
        else {
            class_7871<class_2248> lookup = method_30349().method_46762(class_7924.field_41254);
            class_2499 list = region.method_10554("Blocks", 10);
            for (int i = 0; i < list.size(); i++) {
                class_2487 tag = list.method_10602(i);
                class_2512.method_10691(tag, "pos").ifPresent(pos -> blocks.put(pos, class_2512.method_10681(lookup, tag.method_10562("state"))));
            }
            list = region.method_10554("BlockEntities", 10);
            for (int i = 0; i < list.size(); i++) {
                class_2487 tag = list.method_10602(i);
                class_2338 pos = new class_2338(tag.method_10550("x"), tag.method_10550("y"), tag.method_10550("z"));
                class_2586 be = class_2586.method_11005(pos, method_8320(pos), tag, method_30349());
                if (be != null) method_8438(be);
            }
        }
        if (ents != null) {
            class_2499 list = ents.method_10554("Entities", 10);
            for (int i = 0; i < list.size(); i++) class_1299.method_17842(list.method_10602(i), this, e -> { method_8649(e); return e; });
        }
    }
    private static class_2487 read(Path file) {
        try { return Files.exists(file) ? class_2507.method_30613(file, class_2505.method_53898()) : null; }
        catch (Exception e) { throw new RuntimeException("Cannot read " + file, e); }
    }

    // Stand-in: what unloading the chunks at shutdown does to their block entities.
    public void unloadChunks() { for (class_2586 be : blockEntities.values()) be.method_11012(); }

    // Stand-in: what saving the chunks does (blocks and block entities to region/, entities to entities/).
    public void saveChunks() {
        class_2487 region = new class_2487();
        class_2499 list = new class_2499();
        for (Map.Entry<class_2338, class_2680> e : blocks.entrySet()) {
            class_2487 tag = new class_2487();
            tag.method_10566("pos", class_2512.method_10692(e.getKey()));
            tag.method_10566("state", class_2512.method_10686(e.getValue()));
            list.add(tag);
        }
        region.method_10566("Blocks", list);
        list = new class_2499();
        for (class_2586 be : blockEntities.values()) list.add(be.method_38242(method_30349()));
        region.method_10566("BlockEntities", list);
        class_2487 ents = new class_2487();
        list = new class_2499();
        for (class_1297 e : entities) {
            class_2487 tag = new class_2487();
            if (!(e instanceof class_1657) && e.method_5662(tag)) list.add(tag);
        }
        ents.method_10566("Entities", list);
        write(region, folder.resolve("region/blocks.dat"));
        write(ents, folder.resolve("entities/entities.dat"));
    }
    static void write(class_2487 nbt, Path file) {
        try { Files.createDirectories(file.getParent()); class_2507.method_30614(nbt, file); }
        catch (Exception e) { throw new RuntimeException("Cannot write " + file, e); }
    }

    private void generate() {
        class_2680 floor = (key() == field_25181 ? class_2246.field_10471 : class_2246.field_10340).method_9564();
        if (key() == field_25181) {
            // The End here is a flat disc of radius 48 at y 60, with spikes one block wide, unlike
            // the game's island and spikes of radius 2 to 5. An overworld gets only a 32 by 32
            // floor at y 63, and any other dimension stays empty.
            for (int x = -48; x <= 48; x++) for (int z = -48; z <= 48; z++) if (x * x + z * z <= 48 * 48) blocks.put(new class_2338(x, 60, z), floor);
            for (class_3310.class_3181 spike : class_3310.method_14506(this)) {
                for (int y = 61; y <= spike.method_13964(); y++) blocks.put(new class_2338(spike.method_13966(), y, spike.method_13967()), class_2246.field_9987.method_9564());
                class_1511 crystal = new class_1511(class_1299.field_6110, this);
                crystal.method_5808(spike.method_13966() + 0.5, spike.method_13964() + 1, spike.method_13967() + 0.5, 0, 0);
                crystal.method_6839(true);
                method_8649(crystal);
            }
            if (enderDragonFight.exitPortalLocation() == null) enderDragonFight.method_12518(false);
            if (!enderDragonFight.method_12536() && enderDragonFight.method_52179() == null) enderDragonFight.method_12523();
        } else if (key() == field_25179) {
            for (int x = -16; x < 16; x++) for (int z = -16; z < 16; z++) blocks.put(new class_2338(x, 63, z), floor);
        }
    }
}
