// Stand-in for Minecraft 1.21.1's Screen (class_437), for running the mod without the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 implements class_4069, class_4068 {
    protected final class_2561 field_22785;
    private final List<class_364> field_22786 = new ArrayList<>();
    private final List<class_4068> field_33816 = new ArrayList<>();
    protected class_310 field_22787;
    protected class_327 field_22793;
    public int field_22789;
    public int field_22790;
    private boolean field_42156;
    private class_364 focused;

    protected class_437(class_2561 title) { field_22785 = title; }

    public final void method_25423(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        if (!field_42156) method_25426();
        field_42156 = true;
    }
    protected void method_25426() {}
    public void method_25393() {}
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context, mouseX, mouseY, delta);
        for (class_4068 d : List.copyOf(field_33816)) d.method_25394(context, mouseX, mouseY, delta);
    }
    /**
     * Empty here; the game draws a blurred in-world or panorama background behind the screen.
     */
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {}
    /**
     * Only Escape is handled before the focused child; the game's Screen also moves focus with Tab
     * and the arrow keys.
     */
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode == 256 && method_25422()) { method_25419(); return true; }
        return class_4069.super.method_25404(keyCode, scanCode, modifiers);
    }
    public void method_25419() { field_22787.method_1507(null); }
    public void method_25432() {}
    public boolean method_25421() { return true; }
    public boolean method_25422() { return true; }

    protected <T extends class_364 & class_4068> T method_37063(T child) {
        field_33816.add(child);
        field_22786.add(child);
        return child;
    }
    public List<? extends class_364> method_25396() { return field_22786; }
    public class_364 method_25399() { return focused; }
    public void method_25395(class_364 element) {
        if (focused == element) return;
        if (focused != null) focused.method_25365(false);
        if (element != null) element.method_25365(true);
        focused = element;
    }
}
