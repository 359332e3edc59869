// Stand-in for Minecraft 1.21.1's PositionedSoundInstance (class_1109), for running the mod without the game.
package net.minecraft;

public class class_1109 extends class_1102 {
    public class_1109(class_2960 id, class_3419 category, float volume, float pitch, class_5819 random, boolean repeat, int repeatDelay,
                      class_1113.class_1114 attenuationType, double x, double y, double z, boolean relative) {
        super(id, category, random);
        // Volume, repeat delay and position are dropped here, while the game's sound instance
        // keeps them.
        field_5441 = pitch; field_5446 = repeat; field_5440 = attenuationType; field_18936 = relative;
    }
    public static class_1109 method_4758(class_3414 sound, float pitch) { return method_4757(sound, pitch, 0.25f); }
    public static class_1109 method_4757(class_3414 sound, float pitch, float volume) {
        return new class_1109(sound.method_14833(), class_3419.field_15250, volume, pitch, class_1113.method_43221(), false, 0, class_1113.class_1114.field_5478, 0, 0, 0, true);
    }
}
