// Stand-in for Minecraft 1.21.1's StatusEffects (class_1294), for running the mod without the game.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1294 {
    // Effect ids both ways (the game keeps them in Registries.STATUS_EFFECT); used by StatusEffectInstance NBT.
    public static final Map<String, class_6880<class_1291>> BY_ID = new LinkedHashMap<>();
    public static final class_6880<class_1291> field_5925 = method_5594("night_vision", new class_1291(12779366));

    private static class_6880<class_1291> method_5594(String id, class_1291 effect) {
        class_6880<class_1291> entry = class_6880.method_40223(effect);
        BY_ID.put("minecraft:" + id, entry);
        return entry;
    }
    public static String idOf(class_6880<class_1291> effect) {
        for (Map.Entry<String, class_6880<class_1291>> e : BY_ID.entrySet()) if (e.getValue() == effect) return e.getKey();
        return null;
    }
}
