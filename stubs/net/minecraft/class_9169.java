// Stand-in for Minecraft 1.21.1's SpawnLocationTypes (class_9169), for running the mod without the game.
package net.minecraft;

public interface class_9169 {
    class_9168 field_48745 = new class_9168() {};
}
