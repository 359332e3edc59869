// Stand-in for Minecraft 1.21.1's DefaultAttributeRegistry (class_5135), for running the mod without the game.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5135 {
    // The game's map is immutable and Fabric's FabricDefaultAttributeRegistry adds modded types to it; here it is a plain map.
    public static final Map<class_1299<?>, class_5132> field_23730 = new HashMap<>();
    public static class_5132 method_26873(class_1299<? extends class_1309> type) { return field_23730.get(type); }
}
