// Stand-in for Minecraft 1.21.1's AbstractSoundInstance (class_1102), for running the mod without the game.
package net.minecraft;

public abstract class class_1102 implements class_1113 {
    protected final class_3419 field_5447;
    protected final class_2960 field_5448;
    protected float field_5441 = 1.0f;
    protected boolean field_5446;
    protected class_1113.class_1114 field_5440 = class_1113.class_1114.field_5476;
    protected boolean field_18936;

    protected class_1102(class_3414 sound, class_3419 category, class_5819 random) { this(sound.method_14833(), category, random); }
    /**
     * The random argument is dropped here; the game keeps it for picking the sound variant.
     */
    protected class_1102(class_2960 soundId, class_3419 category, class_5819 random) {
        field_5448 = soundId; field_5447 = category;
    }
    public class_2960 method_4775() { return field_5448; }
    public class_3419 method_4774() { return field_5447; }
    public float method_4782() { return field_5441; }
    public String toString() { return "SoundInstance[" + field_5448 + "]"; }
}
