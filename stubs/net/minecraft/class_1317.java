// Stand-in for Minecraft 1.21.1's SpawnRestriction (class_1317), for running the mod without the game.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1317 {
    private static final Map<class_1299<?>, class_4306<?>> field_6313 = new HashMap<>();

    public static <T extends class_1297> void method_20637(class_1299<T> type, class_9168 location, class_2902.class_2903 heightmapType, class_4306<T> predicate) {
        if (field_6313.put(type, predicate) != null) throw new IllegalStateException("Duplicate registration for type " + class_7923.field_41177.method_10221(type));
    }
    @SuppressWarnings("unchecked")
    public static <T extends class_1297> boolean method_20638(class_1299<T> type, class_5425 world, class_3730 spawnReason, class_2338 pos, class_5819 random) {
        class_4306<T> predicate = (class_4306<T>) field_6313.get(type);
        return predicate == null || predicate.test(type, world, spawnReason, pos, random);
    }

    @FunctionalInterface
    public interface class_4306<T extends class_1297> { boolean test(class_1299<T> type, class_5425 world, class_3730 spawnReason, class_2338 pos, class_5819 random); }

    // The game's restriction for the Breeze, the one vanilla type whose spawning the mod changes.
    static { method_20637(class_1299.field_47244, class_9169.field_48745, class_2902.class_2903.field_13203, class_1588::method_20680); }
}
