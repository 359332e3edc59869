// Stand-in for Minecraft 1.21.1's BiomeTags (class_6908), for running the mod without the game.
package net.minecraft;

public final class class_6908 {
	public static final class_6862<class_1959> field_36512 = method_40434("is_overworld");
	public static final class_6862<class_1959> field_36516 = method_40434("is_jungle");
	private static class_6862<class_1959> method_40434(String id) { return class_6862.method_40092(class_7924.field_41236, class_2960.method_60656(id)); }
}
