// Stand-in for Minecraft 1.21.1's EntityModelLayers (class_5602): the layers the project names.
package net.minecraft;

public final class class_5602 {
    public static final class_5601 field_27577 = new class_5601();
}
