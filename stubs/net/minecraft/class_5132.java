// Stand-in for Minecraft 1.21.1's DefaultAttributeContainer (class_5132), for running the mod without the game.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_5132 {
    /**
     * Keeps a bare base value for each attribute, where the game keeps an attribute instance that
     * can carry modifiers; so method_26864 returns the stored base value as it is.
     */
    final Map<class_6880<class_1320>, Double> instances;
    public class_5132(Map<class_6880<class_1320>, Double> instances) { this.instances = instances; }
    public static class_5133 method_26861() { return new class_5133(); }
    public boolean method_27310(class_6880<class_1320> attribute) { return instances.containsKey(attribute); }
    public double method_26864(class_6880<class_1320> attribute) {
        Double v = instances.get(attribute);
        if (v == null) throw new IllegalArgumentException("Can't find attribute " + class_5134.idOf(attribute));
        return v;
    }

    public static class class_5133 {
        private final Map<class_6880<class_1320>, Double> instances = new LinkedHashMap<>();
        public class_5133 method_26867(class_6880<class_1320> attribute) { return method_26868(attribute, attribute.comp_349().method_6169()); }
        public class_5133 method_26868(class_6880<class_1320> attribute, double baseValue) { instances.put(attribute, baseValue); return this; }
        public class_5132 method_26866() { return new class_5132(new LinkedHashMap<>(instances)); }
    }
}
