// Stand-in for Minecraft 1.21.1's RegistryKeys (class_7924), for running the mod without the game.
package net.minecraft;

public final class class_7924 {
	/**
	 * The game keeps the root id in Registries, not here. It must stay declared first: each of()
	 * goes through method_29180, which reads it while this class is being initialised, and a later
	 * declaration would hand it null.
	 */
	public static final class_2960 field_47497 = class_2960.method_60656("root");
	public static final class_5321<class_2378<class_2248>> field_41254 = of("block");
	public static final class_5321<class_2378<class_1792>> field_41197 = of("item");
	public static final class_5321<class_2378<class_1299<?>>> field_41266 = of("entity_type");
	public static final class_5321<class_2378<class_3414>> field_41225 = of("sound_event");
	public static final class_5321<class_2378<class_2591<?>>> field_41255 = of("block_entity_type");
	public static final class_5321<class_2378<class_1937>> field_41223 = of("dimension");
	public static final class_5321<class_2378<class_1959>> field_41236 = of("worldgen/biome");
	public static final class_5321<class_2378<class_3195>> field_41246 = of("worldgen/structure");
	public static final class_5321<class_2378<class_52>> field_50079 = of("loot_table");
	private static <T> class_5321<class_2378<T>> of(String id) { return class_5321.method_29180(class_2960.method_60656(id)); }
}
