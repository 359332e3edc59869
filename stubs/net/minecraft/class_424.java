// Stand-in for Minecraft 1.21.1's MessageScreen (class_424), for running the mod without the game.
package net.minecraft;

public class class_424 extends class_437 {
    public class_424(class_2561 text) { super(text); }
    public boolean method_25422() { return false; }
    public boolean method_25421() { return false; }
}
