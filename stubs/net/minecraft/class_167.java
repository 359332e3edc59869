// Stand-in for Minecraft 1.21.1's AdvancementProgress (class_167), for running the mod without the game.
package net.minecraft;

import java.util.*;

public class class_167 {
    private final Map<String, Boolean> field_1160 = new LinkedHashMap<>();

    // Stand-in constructor: the game's takes the criteria progresses and is initialized with the requirements.
    public class_167(List<String> criteria) { for (String c : criteria) field_1160.put(c, false); }
    public boolean method_740() { return !field_1160.isEmpty() && !field_1160.containsValue(false); }
    public boolean method_743(String name) { if (!field_1160.containsKey(name) || field_1160.get(name)) return false; field_1160.put(name, true); return true; }
    public Iterable<String> method_731() { List<String> l = new ArrayList<>(); field_1160.forEach((k, v) -> { if (!v) l.add(k); }); return l; }
    public Iterable<String> method_734() { List<String> l = new ArrayList<>(); field_1160.forEach((k, v) -> { if (v) l.add(k); }); return l; }
}
