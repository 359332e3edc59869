// Stand-in for Minecraft 1.21.1's MatrixStack (class_4587), for running the mod without the game.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

public class class_4587 {
    // Each entry: translate x, y, z and scale x, y, z.
    private final Deque<float[]> field_20898 = new ArrayDeque<>();

    public class_4587() { field_20898.add(new float[] {0, 0, 0, 1, 1, 1}); }
    public void method_22903() { field_20898.addLast(field_20898.getLast().clone()); }
    public void method_22909() {
        if (field_20898.size() == 1) throw new IllegalStateException("Pose stack underflow");
        field_20898.removeLast();
    }
    public int depth() { return field_20898.size() - 1; }
    public void method_46416(float x, float y, float z) {
        float[] m = field_20898.getLast();
        m[0] += x * m[3]; m[1] += y * m[4]; m[2] += z * m[5];
    }
    public void method_22905(float x, float y, float z) {
        float[] m = field_20898.getLast();
        m[3] *= x; m[4] *= y; m[5] *= z;
    }
}
