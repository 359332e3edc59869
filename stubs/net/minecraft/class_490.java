// Stand-in for Minecraft 1.21.1's InventoryScreen (class_490), for running the mod without the game.
package net.minecraft;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public class class_490 extends class_437 {
    public class_490(class_1657 player) { super(class_2561.method_43471("container.crafting")); }
    public static void method_48472(class_332 context, float x, float y, float size, Vector3f translation, Quaternionf rotation, Quaternionf cameraRotation, class_1309 entity) {}
}
