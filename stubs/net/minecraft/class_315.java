// Stand-in for Minecraft 1.21.1's GameOptions (class_315), for running the mod without the game.
package net.minecraft;

public class class_315 {
    private final class_7172<Integer> field_49476 = new class_7172<>("options.accessibility.menu_background_blurriness", 5);
    public class_7172<Integer> method_57702() { return field_49476; }
}
