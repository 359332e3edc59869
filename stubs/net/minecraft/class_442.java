// Stand-in for Minecraft 1.21.1's TitleScreen (class_442), for running the mod without the game.
package net.minecraft;

public class class_442 extends class_437 {
    public class_442() { this(false); }
    public class_442(boolean doBackgroundFade) { super(class_2561.method_43471("narrator.screen.title")); }
    public boolean method_25421() { return false; }
    public boolean method_25422() { return false; }
}
