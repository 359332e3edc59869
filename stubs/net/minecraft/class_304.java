// Stand-in for Minecraft 1.21.1's KeyBinding (class_304), for running the mod without the game.
package net.minecraft;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_304 {
    private static final Map<String, class_304> field_1657 = new LinkedHashMap<>();
    private final String field_1660;
    private class_3675.class_306 field_1655;
    private int field_1661;

    public class_304(String translationKey, int code, String category) { this(translationKey, class_3675.class_307.field_1668, code, category); }
    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        field_1660 = translationKey;
        field_1655 = type.method_1447(code);
        field_1657.put(translationKey, this);
    }
    // Stand-in: every key binding created so far, in creation order.
    public static Collection<class_304> all() { return Collections.unmodifiableCollection(field_1657.values()); }
    public static void method_1420(class_3675.class_306 key) {
        // Every binding on the key is counted here. The game maps each key to one binding, the
        // last one mapped, and counts only that binding.
        for (class_304 b : field_1657.values()) if (b.field_1655 == key) b.field_1661++;
    }
    public boolean method_1436() {
        if (field_1661 == 0) return false;
        field_1661--;
        return true;
    }
    public String method_1431() { return field_1660; }
}
