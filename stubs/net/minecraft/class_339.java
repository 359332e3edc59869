// Stand-in for Minecraft 1.21.1's ClickableWidget (class_339), for running the mod without the game.
package net.minecraft;

public abstract class class_339 implements class_4068, class_364, class_8021 {
    protected int field_22758, field_22759;
    private int field_22760, field_22761;
    public boolean field_22763 = true;
    public boolean field_22764 = true;
    private boolean field_22756;

    /**
     * This stub drops the message, unlike the game's widget, which keeps it.
     */
    public class_339(int x, int y, int width, int height, class_2561 message) {
        field_22760 = x; field_22761 = y; field_22758 = width; field_22759 = height;
    }
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        if (field_22764) method_48579(context, mouseX, mouseY, delta);
    }
    protected abstract void method_48579(class_332 context, int mouseX, int mouseY, float delta);
    public void method_25348(double mouseX, double mouseY) {}
    protected boolean method_25361(double mouseX, double mouseY) {
        return field_22763 && field_22764 && mouseX >= field_22760 && mouseY >= field_22761
            && mouseX < field_22760 + field_22758 && mouseY < field_22761 + field_22759;
    }
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // No click sound plays in this stub, unlike the game.
        if (button != 0 || !method_25361(mouseX, mouseY)) return false;
        method_25348(mouseX, mouseY);
        return true;
    }
    public boolean method_25370() { return field_22756; }
    public void method_25365(boolean focused) { field_22756 = focused; }
    public int method_46426() { return field_22760; }
    public int method_46427() { return field_22761; }
    public void method_46419(int y) { field_22761 = y; }
}
