// Stand-in for Minecraft 1.21.1's DrawContext (class_332), for running the mod without the game. Nothing is drawn.
package net.minecraft;

public class class_332 {
    private final class_4587 field_44657 = new class_4587();

    public class_332() {}
    public class_4587 method_51448() { return field_44657; }
    public void method_25294(int x1, int y1, int x2, int y2, int color) {}
    public void method_49601(int x, int y, int width, int height, int color) {}
    public int method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        // The returned end x comes from this stub's text renderer, which counts a fixed 6 px per
        // glyph instead of measuring a real font.
        return x + textRenderer.method_27525(text) + (shadow ? 1 : 0);
    }
    public int method_51430(class_327 textRenderer, class_5481 text, int x, int y, int color, boolean shadow) {
        return x + textRenderer.method_30880(text) + (shadow ? 1 : 0);
    }
    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {}
    public void method_52706(class_2960 texture, int x, int y, int width, int height) {}
    public void method_51427(class_1799 stack, int x, int y) {}
}
