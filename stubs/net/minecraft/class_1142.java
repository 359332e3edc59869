// Stand-in for Minecraft 1.21.1's MusicTracker (class_1142), for running the mod without the game.
package net.minecraft;

public class class_1142 {
    public class_1142(class_310 client) {}
    // Nothing picks background music in the stand-in, so there is no track to stop.
    public void method_4859() {}
}
