// Stand-in for Minecraft 1.21.1's PlayerAdvancementTracker (class_2985), for running the mod without the game.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2985 {
    private final Map<class_8779, class_167> field_41735 = new HashMap<>();
    private class_3222 field_13391;

    // Stand-in constructor: the game's also takes the data fixer, the player manager and the advancement file.
    public class_2985(class_3222 owner) { this.field_13391 = owner; }
    public void method_12875(class_3222 owner) { this.field_13391 = owner; }
    public class_167 method_12882(class_8779 advancement) { return field_41735.computeIfAbsent(advancement, a -> new class_167(a.criteria())); }
    public boolean method_12878(class_8779 advancement, String criterionName) { return method_12882(advancement).method_743(criterionName); }
}
