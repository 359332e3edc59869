// Stand-in for Minecraft 1.21.1's WorldView (class_4538), for running the mod without the game.
package net.minecraft;

public interface class_4538 extends class_1922 {
    class_6880<class_1959> method_23753(class_2338 pos);
    class_5455 method_30349();
    class_2791 method_8402(int chunkX, int chunkZ, class_2806 status, boolean create);
    boolean method_8608();
    int method_8624(class_2902.class_2903 heightmap, int x, int z);
    int method_22339(class_2338 pos);
    int method_8615();
    default boolean method_22347(class_2338 pos) { return method_8320(pos).method_26215(); }
}
