// Stand-in for Minecraft 1.21.1's Items (class_1802): the vanilla items the project names, registered under vanilla ids.
package net.minecraft;

public final class class_1802 {
	public static final class_1792 field_8162 = register("air", new class_1792(new class_1792.class_1793()));
	public static final class_1792 field_8791 = register("wither_skeleton_skull", new class_1792(new class_1792.class_1793().method_7894(class_1814.field_8903)));
	public static final class_1792 field_8687 = register("emerald", new class_1792(new class_1792.class_1793()));
	private static class_1792 register(String id, class_1792 item) { return class_2378.method_10226(class_7923.field_41178, id, item); }
}
