// Stand-in for Minecraft 1.21.1's SpawnLocationTypes (class_9169), for running the mod without the game.
package net.minecraft;

public interface class_9169 {
    class_9168 field_48742 = (world, pos, type) -> true;
    class_9168 field_48745 = (world, pos, type) -> world.method_8320(pos.method_10074()).method_26212(world, pos.method_10074()) && world.method_22347(pos) && world.method_22347(pos.method_10084());
}
