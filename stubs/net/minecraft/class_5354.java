// Stand-in for Minecraft 1.21.1's Angerable (class_5354), for running the mod without the game.
package net.minecraft;

public interface class_5354 {
    class_1309 method_5968();
    void method_5980(class_1309 target);
}
