// Stand-in for Minecraft 1.21.1's Registries (class_7923), for running the mod without the game.
package net.minecraft;

public final class class_7923 {
	public static final class_2378<class_3414> field_41172 = new class_2370<>(class_7924.field_41225);
	public static final class_7922<class_2248> field_41175 = new class_2348<>("air", class_7924.field_41254);
	public static final class_7922<class_1299<?>> field_41177 = new class_2348<>("pig", class_7924.field_41266);
	public static final class_7922<class_1792> field_41178 = new class_2348<>("air", class_7924.field_41197);
	public static final class_2378<class_2591<?>> field_41181 = new class_2370<>(class_7924.field_41255);
	public static final class_2378<class_2960> field_41183 = new class_2370<>(class_5321.method_29180(class_2960.method_60656("custom_stat")));
	static {
		// The game fills its registries with the vanilla content at bootstrap; touching each holder class registers it.
		Object[] vanilla = {class_2246.field_10124, class_2591.field_11914, class_1802.field_8162, class_3417.field_14981, class_1299.field_6059, class_3468.field_15419};
	}
}
