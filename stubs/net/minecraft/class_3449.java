// Stand-in for Minecraft 1.21.1's StructureStart (class_3449), for running the mod without the game.
package net.minecraft;

import java.util.List;

public class class_3449 {
    public static final class_3449 field_16713 = new class_3449(null, new class_1923(0, 0), List.of());
    private final class_3195 field_16714;
    private final List<class_3443> children;
    private class_3341 field_31663;

    // Stand-in constructor: the game's takes a reference count and a StructurePiecesList.
    public class_3449(class_3195 structure, class_1923 pos, List<class_3443> children) { this.field_16714 = structure; this.children = List.copyOf(children); }

    public class_3195 method_16656() { return field_16714; }
    public List<class_3443> method_14963() { return children; }
    public boolean method_16657() { return !children.isEmpty(); }
    /**
     * An empty piece list gives a zero box at the origin here, where the game throws an
     * IllegalStateException instead.
     */
    public class_3341 method_14969() {
        if (field_31663 == null) {
            int x0 = Integer.MAX_VALUE, y0 = Integer.MAX_VALUE, z0 = Integer.MAX_VALUE, x1 = Integer.MIN_VALUE, y1 = Integer.MIN_VALUE, z1 = Integer.MIN_VALUE;
            for (class_3443 p : children) {
                class_3341 b = p.method_14935();
                x0 = Math.min(x0, b.method_35415()); y0 = Math.min(y0, b.method_35416()); z0 = Math.min(z0, b.method_35417());
                x1 = Math.max(x1, b.method_35418()); y1 = Math.max(y1, b.method_35419()); z1 = Math.max(z1, b.method_35420());
            }
            field_31663 = children.isEmpty() ? new class_3341(0, 0, 0, 0, 0, 0) : new class_3341(x0, y0, z0, x1, y1, z1);
        }
        return field_31663;
    }

    // As the game: each piece that reaches into the chunk being placed generates itself there.
    public void method_14974(class_5281 world, class_5138 structureAccessor, class_2794 chunkGenerator, class_5819 random, class_3341 chunkBox, class_1923 chunkPos) {
        // Unlike the game, the structure's postPlace is never called after the pieces generate.
        if (!children.isEmpty()) {
            class_3341 first = children.get(0).method_14935();
            class_2338 pivot = new class_2338((first.method_35415() + first.method_35418()) / 2, first.method_35416(), (first.method_35417() + first.method_35420()) / 2);
            for (class_3443 piece : children) if (intersects(piece.method_14935(), chunkBox)) piece.method_14931(world, structureAccessor, chunkGenerator, random, chunkBox, chunkPos, pivot);
        }
    }
    private static boolean intersects(class_3341 a, class_3341 b) {
        return a.method_35418() >= b.method_35415() && a.method_35415() <= b.method_35418() && a.method_35419() >= b.method_35416() && a.method_35416() <= b.method_35419() && a.method_35420() >= b.method_35417() && a.method_35417() <= b.method_35420();
    }
}
