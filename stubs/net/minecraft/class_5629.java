// Stand-in for Minecraft 1.21.1's PlayerAssociatedNetworkHandler (class_5629), for running the mod without the game.
package net.minecraft;

public interface class_5629 {
    void method_14364(class_2596 packet);
}
