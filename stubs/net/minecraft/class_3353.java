// Stand-in for Minecraft 1.21.1's MineshaftGenerator (class_3353), for running the mod without the game.
package net.minecraft;

public class class_3353 {
    public static class class_3357 extends class_3443 {
        public class_3357(class_3341 boundingBox) { super(boundingBox); }
    }
}
