// Stand-in for Minecraft 1.21.1's StrongholdGenerator (class_3421), for running the mod without the game.
package net.minecraft;

public class class_3421 {
    public static class class_3428 extends class_3443 {
        public class_3428(class_3341 boundingBox, class_2350 orientation) { super(boundingBox); method_14926(orientation); }
    }
}
