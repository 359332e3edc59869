// Stand-in for Minecraft 1.21.1's StatusEffectInstance (class_1293), for running the mod without the game.
package net.minecraft;

/**
 * Holds an effect's type, duration, amplifier and display flags; NBT names the type by its BY_ID
 * key, an unknown id reads back as null, absent show flags as true.
 */
public class class_1293 {
    private final class_6880<class_1291> type;
    private int duration, amplifier;
    private boolean ambient, showParticles, showIcon;
    public class_1293(class_6880<class_1291> type, int duration, int amplifier) { this(type, duration, amplifier, false, true, true); }
    public class_1293(class_6880<class_1291> type, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
        this.type = type; this.duration = duration; this.amplifier = amplifier; this.ambient = ambient; this.showParticles = showParticles; this.showIcon = showIcon;
    }
    public class_6880<class_1291> method_5579() { return type; }
    public int method_5578() { return amplifier; }
    // Stand-in for the game's per-tick update: counts the duration down, false once it ran out.
    boolean tickDown() { if (duration > 0) duration--; return duration != 0; }

    public class_2520 method_5582() {
        class_2487 nbt = new class_2487();
        nbt.method_10582("id", class_1294.idOf(type));
        nbt.method_10569("amplifier", amplifier);
        nbt.method_10569("duration", duration);
        nbt.method_10556("ambient", ambient);
        nbt.method_10556("show_particles", showParticles);
        nbt.method_10556("show_icon", showIcon);
        return nbt;
    }
    public static class_1293 method_5583(class_2487 nbt) {
        class_6880<class_1291> type = class_1294.BY_ID.get(nbt.method_10558("id"));
        if (type == null) return null;
        return new class_1293(type, nbt.method_10550("duration"), nbt.method_10550("amplifier"), nbt.method_10577("ambient"),
                !nbt.method_10545("show_particles") || nbt.method_10577("show_particles"), !nbt.method_10545("show_icon") || nbt.method_10577("show_icon"));
    }
}
