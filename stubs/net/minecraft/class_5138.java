// Stand-in for Minecraft 1.21.1's StructureAccessor (class_5138), for running the mod without the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5138 {
    private final List<class_3449> starts = new ArrayList<>();

    // Stand-in constructor: the game's also takes the generator options and the structure locator.
    public class_5138(class_1936 world) {}
    // Stand-in: what chunk generation does when it decides that a structure starts in a chunk.
    public void addStructureStart(class_3449 start) { starts.add(start); }
    public class_3449 method_28388(class_2338 pos, class_3195 structure) {
        for (class_3449 start : starts) if (start.method_16656() == structure && start.method_14969().method_14662(pos)) return start;
        return class_3449.field_16713;
    }
}
