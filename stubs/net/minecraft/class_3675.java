// Stand-in for Minecraft 1.21.1's InputUtil (class_3675), for running the mod without the game.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_3675 {
    public static class_306 method_15985(int keyCode, int scanCode) {
        return keyCode == -1 ? class_307.field_1671.method_1447(scanCode) : class_307.field_1668.method_1447(keyCode);
    }

    public enum class_307 {
        field_1668("key.keyboard"), field_1671("scancode"); // KEYSYM, SCANCODE
        private final String field_1673;
        private final Map<Integer, class_306> field_1674 = new HashMap<>();
        class_307(String name) { field_1673 = name; }
        public class_306 method_1447(int code) {
            // Every key is named by its number here, such as key.keyboard.65, where the game names
            // known keys, such as key.keyboard.a.
            return field_1674.computeIfAbsent(code, c -> new class_306(field_1673 + "." + c));
        }
    }

    public static final class class_306 {
        private final String translationKey;
        class_306(String translationKey) { this.translationKey = translationKey; }
        public String toString() { return translationKey; }
    }
}
