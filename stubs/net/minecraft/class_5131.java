// Stand-in for Minecraft 1.21.1's AttributeContainer (class_5131), for running the mod without the game.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

public class class_5131 {
    private final Map<class_6880<class_1320>, class_1324> custom = new LinkedHashMap<>();
    private final class_5132 fallback;
    private final Consumer<class_1324> onUpdate;
    public class_5131(class_5132 fallback) { this(fallback, i -> {}); }
    // Stand-in: the game's LivingEntity watches updates through the instances' callbacks.
    public class_5131(class_5132 fallback, Consumer<class_1324> onUpdate) { this.fallback = fallback; this.onUpdate = onUpdate; }
    public class_1324 method_45329(class_6880<class_1320> attribute) {
        if (!custom.containsKey(attribute) && fallback.method_27310(attribute)) {
            class_1324 instance = new class_1324(attribute, onUpdate);
            instance.baseValue = fallback.method_26864(attribute);
            custom.put(attribute, instance);
        }
        return custom.get(attribute);
    }
    public boolean method_45331(class_6880<class_1320> attribute) { return custom.containsKey(attribute) || fallback.method_27310(attribute); }
    public double method_26852(class_6880<class_1320> attribute) { class_1324 i = custom.get(attribute); return i != null ? i.method_6194() : attribute.comp_349().method_6165(fallback.method_26864(attribute)); }
    public void method_60614(class_5131 other) {
        for (class_1324 i : other.custom.values()) { class_1324 mine = method_45329(i.method_6198()); if (mine != null) mine.method_6192(i.method_6201()); }
    }
    /**
     * Writes only id and base for each instance; the game also writes each instance's modifiers.
     */
    public class_2499 method_26855() {
        class_2499 list = new class_2499();
        for (class_1324 i : custom.values()) {
            class_2487 nbt = new class_2487();
            nbt.method_10582("id", class_5134.idOf(i.method_6198()));
            nbt.method_10549("base", i.method_6201());
            list.add(nbt);
        }
        return list;
    }
    /**
     * Ids not in the table are skipped silently and no modifiers are read; the game logs unknown
     * ids.
     */
    public void method_26850(class_2499 list) {
        for (int k = 0; k < list.size(); k++) {
            class_2487 nbt = list.method_10602(k);
            class_6880<class_1320> attribute = class_5134.BY_ID.get(nbt.method_10558("id"));
            class_1324 i = attribute == null ? null : method_45329(attribute);
            if (i != null) i.method_6192(nbt.method_10574("base"));
        }
    }
}
