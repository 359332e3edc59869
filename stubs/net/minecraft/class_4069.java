// Stand-in for Minecraft 1.21.1's ParentElement (class_4069), for running the mod without the game.
package net.minecraft;

import java.util.List;

public interface class_4069 extends class_364 {
    List<? extends class_364> method_25396();
    class_364 method_25399();
    void method_25395(class_364 focused);
    /**
     * Unlike the game, a handled click sets focus but does not start dragging.
     */
    default boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_364 e : List.copyOf(method_25396())) {
            if (e.method_25402(mouseX, mouseY, button)) { method_25395(e); return true; }
        }
        return false;
    }
    default boolean method_25404(int keyCode, int scanCode, int modifiers) {
        return method_25399() != null && method_25399().method_25404(keyCode, scanCode, modifiers);
    }
    default boolean method_25400(char chr, int modifiers) {
        return method_25399() != null && method_25399().method_25400(chr, modifiers);
    }
    default void method_25365(boolean focused) { if (!focused) method_25395(null); }
    default boolean method_25370() { return method_25399() != null; }
}
