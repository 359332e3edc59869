// Stand-in for Minecraft 1.21.1's EntityRendererFactory (class_5617), for running the mod without the game.
package net.minecraft;

public interface class_5617<T extends class_1297> {
    class_897<T> create(class_5618 context);

    // Stand-in: the game's context also hands on the dispatchers, the resource manager and the font.
    class class_5618 {
        public class_630 method_32167(class_5601 layer) { return new class_630(); }
    }
}
