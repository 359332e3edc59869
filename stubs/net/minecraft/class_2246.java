// Stand-in for Minecraft 1.21.1's Blocks (class_2246): the vanilla blocks the project names, registered under vanilla ids.
package net.minecraft;

/**
 * Holds only seven blocks, where the game's Blocks registers every vanilla one.
 */
public final class class_2246 {
	public static final class_2248 field_10124 = register("air", new class_2248(settings().method_51371().method_9634().method_42327().method_26250()));
	public static final class_2248 field_10340 = register("stone", new class_2248(settings().method_9629(1.5F, 6.0F)));
	public static final class_2248 field_9987 = register("bedrock", new class_2248(settings().method_9629(-1.0F, 3600000.0F).method_42327()));
	public static final class_2248 field_10034 = register("chest", new class_2281(settings().method_9632(2.5F).method_22488()));
	public static final class_2248 field_10027 = register("end_portal", new class_2248(settings().method_9634().method_9629(-1.0F, 3600000.0F).method_42327().method_9631(state -> 15)));
	public static final class_2248 field_10471 = register("end_stone", new class_2248(settings().method_9629(3.0F, 9.0F)));
	public static final class_2248 field_10613 = register("end_gateway", new class_2248(settings().method_9634().method_9629(-1.0F, 3600000.0F).method_42327().method_9631(state -> 15)));
	static {
		// Loads the chest block entity type once chest exists; the game's Blocks has no such step.
		Object chestType = class_2591.field_11914; // the chest block entity type needs CHEST above
	}
	private static class_4970.class_2251 settings() { return class_4970.class_2251.method_9637(); }
	private static class_2248 register(String id, class_2248 block) { return class_2378.method_10226(class_7923.field_41175, id, block); }
}
