// Stand-in for Minecraft 1.21.1's MatrixStack (class_4587): nothing is drawn here, so the stack keeps no transforms.
package net.minecraft;

public class class_4587 {
    public void method_22903() {}
    public void method_22909() {}
    public void method_46416(float x, float y, float z) {}
    public void method_22905(float x, float y, float z) {}
}
