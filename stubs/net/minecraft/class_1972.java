// Stand-in for Minecraft 1.21.1's BiomeKeys (class_1972), for running the mod without the game.
package net.minecraft;

public final class class_1972 {
    public static final class_5321<class_1959> field_9451 = of("plains"), field_9475 = of("dark_forest"), field_34470 = of("meadow"),
        field_9461 = of("nether_wastes"), field_23859 = of("basalt_deltas"), field_9411 = of("the_end");
    private static class_5321<class_1959> of(String id) { return class_5321.method_29179(class_7924.field_41236, class_2960.method_60655("minecraft", id)); }
}
