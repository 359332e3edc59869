// Stand-in for Minecraft 1.21.1's Stats (class_3468): the custom stat type and the custom stats the project reads.
package net.minecraft;

public final class class_3468 {
	public static final class_3448<class_2960> field_15419 = new class_3448<>(class_7923.field_41183, class_2561.method_43471("stat_type.minecraft.custom"));
	public static final class_2960 field_15417 = register("play_time");
	private static class_2960 register(String id) {
		class_2960 identifier = class_2378.method_10230(class_7923.field_41183, class_2960.method_60656(id), class_2960.method_60656(id));
		field_15419.method_14956(identifier);
		return identifier;
	}
}
