// Stand-in for Minecraft 1.21.1's MusicTracker (class_1142), for running the mod without the game.
package net.minecraft;

public class class_1142 {
    private final class_310 field_5575;
    private class_1113 field_5574;

    public class_1142(class_310 client) { field_5575 = client; }
    // Stand-in: nothing picks music by itself, so a caller may start a track here.
    public void playMusic(class_1113 music) {
        method_4859();
        field_5574 = music;
        field_5575.method_1483().method_4873(music);
    }
    public void method_4859() {
        if (field_5574 != null) { field_5575.method_1483().method_4870(field_5574); field_5574 = null; }
    }
}
