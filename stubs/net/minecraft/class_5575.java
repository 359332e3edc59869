// Stand-in for Minecraft 1.21.1's TypeFilter (class_5575), for running the mod without the game.
package net.minecraft;

public interface class_5575<B, T extends B> {
    T method_31796(B obj);
}
