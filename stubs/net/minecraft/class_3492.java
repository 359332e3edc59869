// Stand-in for Minecraft 1.21.1's StructurePlacementData (class_3492), for running the mod without the game.
package net.minecraft;

public class class_3492 {
    private class_2470 field_15569 = class_2470.field_11467;
    public class_2470 method_15113() { return field_15569; }
}
