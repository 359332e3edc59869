// Stand-in for Minecraft 1.21.1's World (class_1937), for running the mod without the game.
package net.minecraft;

import java.util.*;
import java.util.function.Predicate;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerBlockEntityEvents;
import net.minecraft.server.MinecraftServer;

public abstract class class_1937 implements class_1936 {
    public static final class_5321<class_1937> field_25179 = class_5321.method_29179(class_7924.field_41223, class_2960.method_60655("minecraft", "overworld"));
    public static final class_5321<class_1937> field_25180 = class_5321.method_29179(class_7924.field_41223, class_2960.method_60655("minecraft", "the_nether"));
    public static final class_5321<class_1937> field_25181 = class_5321.method_29179(class_7924.field_41223, class_2960.method_60655("minecraft", "the_end"));
    public final boolean field_9236;
    private final class_5321<class_1937> key;
    private final class_5455 registries;
    private final class_5819 random;
    protected final Map<class_2338, class_2680> blocks = new HashMap<>();
    protected final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    protected final List<class_1297> entities = new ArrayList<>();
    private final Map<class_2338, Integer> light = new HashMap<>();
    private final Map<Long, class_2818> chunks = new HashMap<>();
    protected long time, timeOfDay;

    protected class_1937(class_5321<class_1937> key, boolean isClient, long seed, class_5455 registries) {
        this.key = key; this.field_9236 = isClient; this.registries = registries; this.random = class_5819.method_43049(seed);
    }

    public class_5321<class_1937> method_27983() { return key; }
    public boolean method_8608() { return field_9236; }
    public class_5455 method_30349() { return registries; }
    public class_5819 method_8409() { return random; }
    public MinecraftServer method_8503() { return null; }
    public long method_8510() { return time; }
    public long method_8532() { return timeOfDay; }
    public int method_8615() { return 63; }
    public int method_31607() { return key == field_25179 ? -64 : 0; }
    public void method_8525() {}

    /**
     * Positions outside the height limit give air here, where the game gives void air.
     */
    public class_2680 method_8320(class_2338 pos) { class_2680 s = blocks.get(pos); return s != null ? s : class_2246.field_10124.method_9564(); }
    public boolean method_8501(class_2338 pos, class_2680 state) { return method_8652(pos, state, 3); }
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) { return method_30092(pos, state, flags, 512); }
    // Every block change passes here: the block entity of the old block goes, a BlockEntityProvider block gets a new one.
    public boolean method_30092(class_2338 pos, class_2680 state, int flags, int maxUpdateDepth) {
        // Unlike the game, there is no height-limit check, no neighbor, listener or lighting
        // update and no use of the flags or depth; the state is only stored.
        class_2338 p = pos.method_10062();
        class_2680 old = method_8320(p);
        if (old.equals(state)) return false;
        if (state.method_26215()) blocks.remove(p); else blocks.put(p, state);
        if (old.method_26204() != state.method_26204() && blockEntities.containsKey(p)) method_8544(p);
        if (state.method_26204() instanceof class_2343 provider && !blockEntities.containsKey(p)) {
            class_2586 be = provider.method_10123(p, state);
            if (be != null) method_8438(be);
        }
        return true;
    }
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {}

    public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }
    public void method_8438(class_2586 be) {
        // As the game's chunk: a block entity whose block has none is refused.
        if (!(method_8320(be.method_11016()).method_26204() instanceof class_2343)) { System.err.println("Trying to set block entity at " + be.method_11016() + ", but its block has none"); return; }
        be.method_31662(this);
        class_2586 old = blockEntities.put(be.method_11016().method_10062(), be);
        if (old != null && old != be) old.method_11012();
        if (this instanceof class_3218 sw) ServerBlockEntityEvents.BLOCK_ENTITY_LOAD.invoker().onLoad(be, sw);
    }
    public void method_8544(class_2338 pos) { class_2586 be = blockEntities.remove(pos); if (be != null) be.method_11012(); }

    /**
     * Light is only what setLightLevel stored, 0 otherwise; the game works it out from sky and
     * block light.
     */
    public int method_22339(class_2338 pos) { return light.getOrDefault(pos, 0); }
    public void setLightLevel(class_2338 pos, int level) { light.put(pos.method_10062(), level); }

    public int method_8624(class_2902.class_2903 heightmap, int x, int z) {
        // The heightmap type is ignored, so any stored block counts, where the game's heightmaps
        // filter blocks by type.
        for (int y = 319; y >= method_31607(); y--) if (blocks.containsKey(new class_2338(x, y, z))) return y + 1;
        return method_31607();
    }

    public class_6880<class_1959> method_23753(class_2338 pos) {
        // One fixed biome per dimension here; the game looks up the biome at the position.
        class_5321<class_1959> biome = key == field_25180 ? class_1972.field_9461 : key == field_25181 ? class_1972.field_9411 : class_1972.field_9451;
        return registries.method_30530(class_7924.field_41236).method_40264(biome).orElseThrow();
    }

    public class_2818 method_8497(int chunkX, int chunkZ) { return chunks.computeIfAbsent(class_1923.method_8331(chunkX, chunkZ), k -> new class_2818(this, new class_1923(chunkX, chunkZ))); }
    /**
     * Status and create are ignored and a chunk is always made, where the game can return null
     * when create is false.
     */
    public class_2791 method_8402(int chunkX, int chunkZ, class_2806 status, boolean create) { return method_8497(chunkX, chunkZ); }

    public boolean method_8649(class_1297 entity) {
        for (class_1297 e : entities) if (e == entity || !e.method_31481() && e.method_5667().equals(entity.method_5667())) return false;
        entity.method_51502(this);
        entities.add(entity);
        onEntityAdded(entity);
        return true;
    }
    protected void onEntityAdded(class_1297 entity) {}
    public List<class_1297> method_8335(class_1297 except, class_238 box) {
        List<class_1297> list = new ArrayList<>();
        for (class_1297 e : List.copyOf(entities)) if (e != except && !e.method_31481() && e.method_5829().method_994(box)) list.add(e);
        return list;
    }
    public <T extends class_1297> List<T> method_18023(class_5575<class_1297, T> filter, class_238 box, Predicate<? super T> predicate) {
        List<T> list = new ArrayList<>();
        for (class_1297 e : List.copyOf(entities)) {
            T t = e.method_31481() ? null : filter.method_31796(e);
            if (t != null && e.method_5829().method_994(box) && predicate.test(t)) list.add(t);
        }
        return list;
    }
    public List<? extends class_1657> method_18456() {
        List<class_1657> list = new ArrayList<>();
        for (class_1297 e : entities) if (e instanceof class_1657 p && !e.method_31481()) list.add(p);
        return list;
    }
    public class_1657 method_18459(double x, double y, double z, double maxDistance, boolean ignoreCreative) {
        class_1657 best = null;
        double bestDistance = -1;
        for (class_1657 p : method_18456()) {
            // Spectators are not skipped here, unlike the game, which leaves them out in both
            // modes.
            if (ignoreCreative && p.method_7337()) continue;
            double d = p.method_5649(x, y, z);
            if ((maxDistance < 0 || d < maxDistance * maxDistance) && (best == null || d < bestDistance)) { best = p; bestDistance = d; }
        }
        return best;
    }
}
