// Stand-in for Minecraft 1.21.1's EnderDragonEntity (class_1510), for running the mod without the game.
package net.minecraft;

public class class_1510 extends class_1308 {
    public class_1510(class_1299<? extends class_1510> type, class_1937 world) { super(type, world); }
    // The game tells the End's fight once the dragon's death animation ends; nothing is animated here.
    @Override public void method_6078(class_1282 source) {
        super.method_6078(source);
        if (method_37908() instanceof class_3218 world && world.method_29198() != null) world.method_29198().method_12528(this);
    }
}
