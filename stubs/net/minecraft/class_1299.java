// Stand-in for Minecraft 1.21.1's EntityType (class_1299), for running the mod without the game.
package net.minecraft;

import java.util.Optional;
import java.util.function.Function;

public class class_1299<T extends class_1297> implements class_5575<class_1297, T> {
    public static final class_1299<class_1657> field_6097 = reg("player", (t, w) -> null, class_1311.field_17715, 0.6f, 1.8f, 20, false);
    public static final class_1299<class_1542> field_6052 = reg("item", class_1542::new, class_1311.field_17715, 0.25f, 0.25f, 0, true);
    public static final class_1299<class_1511> field_6110 = reg("end_crystal", class_1511::new, class_1311.field_17715, 2f, 2f, 0, true);
    public static final class_1299<class_1588> field_6051 = mob("zombie", 0.6f, 1.95f, 20);
    public static final class_1299<class_1588> field_6054 = mob("zombie_villager", 0.6f, 1.95f, 20);
    public static final class_1299<class_1588> field_6137 = mob("skeleton", 0.6f, 1.99f, 20);
    public static final class_1299<class_1628> field_6079 = reg("spider", class_1628::new, class_1311.field_6302, 1.4f, 0.9f, 16, true);
    public static final class_1299<class_1628> field_6084 = reg("cave_spider", class_1628::new, class_1311.field_6302, 0.7f, 0.5f, 12, true);
    public static final class_1299<class_1588> field_6046 = mob("creeper", 0.6f, 1.7f, 20);
    public static final class_1299<class_1588> field_6069 = mob("slime", 0.52f, 0.52f, 16);
    public static final class_1299<class_3763> field_6145 = reg("witch", class_3763::new, class_1311.field_6302, 0.6f, 1.95f, 26, true);
    public static final class_1299<class_1588> field_6123 = mob("drowned", 0.6f, 1.95f, 20);
    public static final class_1299<class_1588> field_6071 = mob("husk", 0.6f, 1.95f, 20);
    public static final class_1299<class_1588> field_6098 = mob("stray", 0.6f, 1.99f, 20);
    public static final class_1299<class_1588> field_6078 = mob("phantom", 0.9f, 0.5f, 20);
    public static final class_1299<class_3763> field_6117 = reg("vindicator", class_3763::new, class_1311.field_6302, 0.6f, 1.95f, 24, true);
    public static final class_1299<class_1604> field_6105 = reg("pillager", class_1604::new, class_1311.field_6302, 0.6f, 1.95f, 24, true);
    public static final class_1299<class_1584> field_6134 = reg("ravager", class_1584::new, class_1311.field_6302, 1.95f, 2.2f, 100, true);
    public static final class_1299<class_3763> field_6090 = reg("evoker", class_3763::new, class_1311.field_6302, 0.6f, 1.95f, 24, true);
    public static final class_1299<class_1588> field_6059 = mob("vex", 0.4f, 0.8f, 14);
    public static final class_1299<class_1588> field_38095 = mob("warden", 0.9f, 2.9f, 500);
    public static final class_1299<class_1588> field_6086 = mob("elder_guardian", 1.9975f, 1.9975f, 80);
    public static final class_1299<class_1588> field_6118 = mob("guardian", 0.85f, 0.85f, 30);
    public static final class_1299<class_1588> field_47244 = mob("breeze", 0.6f, 1.77f, 30);
    public static final class_1299<class_1588> field_49148 = mob("bogged", 0.6f, 1.99f, 16);
    public static final class_1299<class_1590> field_6050 = reg("zombified_piglin", class_1590::new, class_1311.field_6302, 0.6f, 1.95f, 20, true);
    public static final class_1299<class_1588> field_22281 = mob("piglin", 0.6f, 1.95f, 16);
    public static final class_1299<class_1588> field_25751 = mob("piglin_brute", 0.6f, 1.95f, 50);
    public static final class_1299<class_1571> field_6107 = reg("ghast", class_1571::new, class_1311.field_6302, 4f, 4f, 10, true);
    public static final class_1299<class_1588> field_6102 = mob("magma_cube", 0.52f, 0.52f, 16);
    public static final class_1299<class_1588> field_6099 = mob("blaze", 0.6f, 1.8f, 20);
    public static final class_1299<class_1588> field_6076 = mob("wither_skeleton", 0.7f, 2.4f, 20);
    public static final class_1299<class_1588> field_6119 = mob("wither", 0.9f, 3.5f, 300);
    public static final class_1299<class_1588> field_6109 = mob("shulker", 1f, 1f, 30);
    public static final class_1299<class_1510> field_6116 = reg("ender_dragon", class_1510::new, class_1311.field_6302, 16f, 8f, 200, true);
    public static final class_1299<class_1560> field_6091 = reg("enderman", class_1560::new, class_1311.field_6302, 0.6f, 2.9f, 40, true);
    public static final class_1299<class_1646> field_6077 = reg("villager", class_1646::new, class_1311.field_17715, 0.6f, 1.95f, 20, true);
    public static final class_1299<class_1439> field_6147 = reg("iron_golem", class_1439::new, class_1311.field_17715, 1.4f, 2.7f, 100, true);
    public static final class_1299<class_1296> field_6085 = reg("cow", class_1296::new, class_1311.field_6294, 0.9f, 1.4f, 10, true);
    public static final class_1299<class_1493> field_6055 = reg("wolf", class_1493::new, class_1311.field_6294, 0.6f, 0.85f, 8, true);
    public static final class_1299<class_1480> field_6070 = reg("cod", class_1480::new, class_1311.field_24460, 0.5f, 0.3f, 3, true);

    private final class_4049<T> factory;
    private final class_1311 group;
    private final float width, height;
    private final boolean saveable;
    private String translationKey;

    class_1299(class_4049<T> factory, class_1311 group, float width, float height, boolean saveable) {
        this.factory = factory; this.group = group; this.width = width; this.height = height; this.saveable = saveable;
    }

    private static class_1299<class_1588> mob(String id, float w, float h, double health) { return reg(id, class_1588::new, class_1311.field_6302, w, h, health, true); }

    // Registers a vanilla type with its default attributes (max health given; 0 for non-living types).
    private static <E extends class_1297> class_1299<E> reg(String id, class_4049<E> factory, class_1311 group, float w, float h, double health, boolean saveable) {
        class_1299<E> type = class_2378.method_10230(class_7923.field_41177, class_2960.method_60655("minecraft", id), new class_1299<>(factory, group, w, h, saveable));
        // Monster-group types get the hostile attribute set and all others the mob set, with only
        // max health replaced; the game's per-type builders also set speed, attack damage, follow
        // range and more, so those stay at their defaults here.
        if (health > 0) class_5135.field_23730.put(type, (group == class_1311.field_6302 ? class_1588.method_26918() : class_1308.method_26828()).method_26868(class_5134.field_23716, health).method_26866());
        return type;
    }

    /**
     * The game's create also returns null when the type's feature flags are not enabled in the
     * world; here the factory is always called.
     */
    public T method_5883(class_1937 world) { return factory.create(this, world); }
    public float method_17685() { return width; }
    public float method_17686() { return height; }
    public boolean method_5893() { return saveable; }
    public String method_5882() {
        if (translationKey == null) { class_2960 id = class_7923.field_41177.method_10221(this); translationKey = "entity." + id.method_12836() + "." + id.method_12832(); }
        return translationKey;
    }
    public class_2561 method_5897() { return class_2561.method_43471(method_5882()); }
    @Override public String toString() { return method_5882(); }
    @SuppressWarnings("unchecked")
    public T method_31796(class_1297 entity) { return entity.method_5864() == this ? (T) entity : null; }

    public static Optional<class_1299<?>> method_5898(String id) {
        class_2960 key = class_2960.method_60654(id);
        class_1299<?> type = class_7923.field_41177.method_10223(key);
        return type != null && key.equals(class_7923.field_41177.method_10221(type)) ? Optional.of(type) : Optional.empty();
    }
    public static Optional<class_1297> method_5892(class_2487 nbt, class_1937 world) {
        Optional<class_1297> e = method_5898(nbt.method_10558("id")).map(t -> t.method_5883(world));
        e.ifPresent(entity -> entity.method_5651(nbt));
        return e;
    }
    /**
     * Passengers listed in the NBT are not loaded here, unlike the game, which also creates them
     * and mounts them.
     */
    public static class_1297 method_17842(class_2487 nbt, class_1937 world, Function<class_1297, class_1297> processor) {
        return method_5892(nbt, world).map(processor).orElse(null);
    }

    @FunctionalInterface
    public interface class_4049<T extends class_1297> { T create(class_1299<T> type, class_1937 world); }

    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;
        private final class_1311 group;
        private float width = 0.6f, height = 1.8f;
        private class_1300(class_4049<T> factory, class_1311 group) { this.factory = factory; this.group = group; }
        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 group) { return new class_1300<>(factory, group); }
        public class_1300<T> method_17687(float width, float height) { this.width = width; this.height = height; return this; }
        /**
         * The id is ignored and the built type is always saveable; the game's builder uses the id
         * to look up the data-fixer type and keeps its own saving and summoning flags.
         */
        public class_1299<T> method_5905(String id) { return new class_1299<>(factory, group, width, height, true); }
    }
}
