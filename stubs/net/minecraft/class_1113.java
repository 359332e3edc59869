// Stand-in for Minecraft 1.21.1's SoundInstance (class_1113), for running the mod without the game.
package net.minecraft;

public interface class_1113 {
    class_2960 method_4775();
    class_3419 method_4774();
    default boolean method_26273() { return true; }
    static class_5819 method_43221() { return class_5819.method_43047(); }

    enum class_1114 { field_5478, field_5476 } // NONE, LINEAR
}
