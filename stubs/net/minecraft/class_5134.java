// Stand-in for Minecraft 1.21.1's EntityAttributes (class_5134), for running the mod without the game.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_5134 {
    // Attribute ids both ways (the game keeps them in Registries.ATTRIBUTE); used to write and read attributes in NBT.
    public static final Map<String, class_6880<class_1320>> BY_ID = new LinkedHashMap<>();
    public static final class_6880<class_1320> field_23716 = method_26871("generic.max_health", new class_1320("attribute.name.generic.max_health", 20, 1, 1024));
    public static final class_6880<class_1320> field_23717 = method_26871("generic.follow_range", new class_1320("attribute.name.generic.follow_range", 32, 0, 2048));
    public static final class_6880<class_1320> field_23718 = method_26871("generic.knockback_resistance", new class_1320("attribute.name.generic.knockback_resistance", 0, 0, 1));
    public static final class_6880<class_1320> field_23719 = method_26871("generic.movement_speed", new class_1320("attribute.name.generic.movement_speed", 0.7, 0, 1024));
    public static final class_6880<class_1320> field_23721 = method_26871("generic.attack_damage", new class_1320("attribute.name.generic.attack_damage", 2, 0, 2048));
    public static final class_6880<class_1320> field_23724 = method_26871("generic.armor", new class_1320("attribute.name.generic.armor", 0, 0, 30));

    private static class_6880<class_1320> method_26871(String id, class_1320 attribute) {
        class_6880<class_1320> entry = class_6880.method_40223(attribute);
        BY_ID.put("minecraft:" + id, entry);
        return entry;
    }
    /**
     * A linear scan by identity, so an entry not registered through method_26871 gives null; the
     * game's registry holds many attributes beyond these six.
     */
    public static String idOf(class_6880<class_1320> attribute) {
        for (Map.Entry<String, class_6880<class_1320>> e : BY_ID.entrySet()) if (e.getValue() == attribute) return e.getKey();
        return null;
    }
}
