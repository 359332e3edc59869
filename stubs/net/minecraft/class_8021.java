// Stand-in for Minecraft 1.21.1's Widget (class_8021), for running the mod without the game.
package net.minecraft;

public interface class_8021 {
    void method_46419(int y);
    int method_46426();
    int method_46427();
}
