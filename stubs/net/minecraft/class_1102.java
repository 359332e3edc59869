// Stand-in for Minecraft 1.21.1's AbstractSoundInstance (class_1102), for running the mod without the game.
package net.minecraft;

public abstract class class_1102 implements class_1113 {
    protected final class_3419 field_5447;
    protected final class_2960 field_5448;
    protected final class_5819 field_38800;
    protected float field_5442 = 1.0f;
    protected float field_5441 = 1.0f;
    protected double field_5439, field_5450, field_5449;
    protected boolean field_5446;
    protected int field_5451;
    protected class_1113.class_1114 field_5440 = class_1113.class_1114.field_5476;
    protected boolean field_18936;

    protected class_1102(class_3414 sound, class_3419 category, class_5819 random) { this(sound.method_14833(), category, random); }
    protected class_1102(class_2960 soundId, class_3419 category, class_5819 random) {
        field_5448 = soundId; field_5447 = category; field_38800 = random;
    }
    public class_2960 method_4775() { return field_5448; }
    public class_3419 method_4774() { return field_5447; }
    public boolean method_4786() { return field_5446; }
    public boolean method_4787() { return field_18936; }
    public int method_4780() { return field_5451; }
    public float method_4781() { return field_5442; }
    public float method_4782() { return field_5441; }
    public double method_4784() { return field_5439; }
    public double method_4779() { return field_5450; }
    public double method_4778() { return field_5449; }
    public class_1113.class_1114 method_4777() { return field_5440; }
    public String toString() { return "SoundInstance[" + field_5448 + "]"; }
}
