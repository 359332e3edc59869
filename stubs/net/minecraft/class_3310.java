// Stand-in for Minecraft 1.21.1's EndSpikeFeature (class_3310), for running the mod without the game.
package net.minecraft;

import java.util.*;

public class class_3310 {
    // As the game: ten spikes on a circle of radius 42, sizes shuffled by the world seed.
    public static List<class_3181> method_14506(class_5281 world) {
        List<Integer> sizes = new ArrayList<>(List.of(0, 1, 2, 3, 4, 5, 6, 7, 8, 9));
        Collections.shuffle(sizes, new Random(new Random(world.method_8412()).nextLong() & 65535L));
        List<class_3181> spikes = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            double angle = 2.0 * (-Math.PI + Math.PI / 10 * i);
            int size = sizes.get(i);
            spikes.add(new class_3181((int) Math.floor(42.0 * Math.cos(angle)), (int) Math.floor(42.0 * Math.sin(angle)), 76 + size * 3));
        }
        return spikes;
    }

    public static class class_3181 {
        private final int centerX, centerZ, height;
        public class_3181(int centerX, int centerZ, int height) { this.centerX = centerX; this.centerZ = centerZ; this.height = height; }
        public int method_13966() { return centerX; }
        public int method_13967() { return centerZ; }
        public int method_13964() { return height; }
    }
}
