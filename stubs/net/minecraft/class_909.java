// Stand-in for Minecraft 1.21.1's BipedEntityRenderer (class_909): nothing is drawn here; its subclasses name the texture.
package net.minecraft;

public abstract class class_909<T extends class_1308, M extends class_572<T>> extends class_897<T> {
    public class_909(class_5617.class_5618 context, M model, float shadowRadius) { super(context); }
}
