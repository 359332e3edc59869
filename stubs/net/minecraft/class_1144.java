// Stand-in for Minecraft 1.21.1's SoundManager (class_1144), for running the mod without the game. Nothing sounds.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1144 {
    public final List<class_1113> playing = new ArrayList<>();
    public final List<class_1113> played = new ArrayList<>();
    public final List<class_1113> stopped = new ArrayList<>();

    public void method_4873(class_1113 sound) {
        if (!sound.method_26273()) return;
        playing.add(sound);
        played.add(sound);
    }
    public void method_4870(class_1113 sound) { if (playing.remove(sound)) stopped.add(sound); }
    public void method_4881() { stopped.addAll(playing); playing.clear(); }
}
