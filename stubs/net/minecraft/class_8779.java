// Stand-in for Minecraft 1.21.1's AdvancementEntry (class_8779), for running the mod without the game.
package net.minecraft;

import java.util.List;

// Stand-in: the game's record holds the Advancement itself; here its id and the names of its criteria.
public class class_8779 {
    private final class_2960 id;
    private final List<String> criteria;
    public class_8779(class_2960 id, List<String> criteria) { this.id = id; this.criteria = List.copyOf(criteria); }
    public List<String> criteria() { return criteria; }
    public String toString() { return id.toString(); }
}
