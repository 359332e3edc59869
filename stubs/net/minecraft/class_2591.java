// Stand-in for Minecraft 1.21.1's BlockEntityType (class_2591), for running the mod without the game.
package net.minecraft;

import com.mojang.datafixers.types.Type;
import java.util.Set;

public class class_2591<T extends class_2586> {
	public static final class_2591<class_2595> field_11914 = method_11030("chest", class_2592.method_20528(class_2595::new, class_2246.field_10034));
	private final class_5559<? extends T> factory;
	private final Set<class_2248> blocks;
	/**
	 * The Type argument is discarded, though the game keeps it for data fixing.
	 */
	public class_2591(class_5559<? extends T> factory, Set<class_2248> blocks, Type<?> type) { this.factory = factory; this.blocks = blocks; }
	/**
	 * The builder gets null. The game builds it with the block-entity choice type it takes from
	 * the data fixer for the id.
	 */
	private static <T extends class_2586> class_2591<T> method_11030(String id, class_2592<T> builder) { return class_2378.method_10226(class_7923.field_41181, id, builder.method_11034(null)); }
	public static class_2960 method_11033(class_2591<?> type) { return class_7923.field_41181.method_10221(type); }
	public T method_11032(class_2338 pos, class_2680 state) { return factory.create(pos, state); }

	@FunctionalInterface
	public interface class_5559<T extends class_2586> { T create(class_2338 pos, class_2680 state); }

	public static final class class_2592<T extends class_2586> {
		private final class_5559<? extends T> field_11915;
		private final Set<class_2248> field_19316;
		private class_2592(class_5559<? extends T> factory, Set<class_2248> blocks) { this.field_11915 = factory; this.field_19316 = blocks; }
		public static <T extends class_2586> class_2592<T> method_20528(class_5559<? extends T> factory, class_2248... blocks) { return new class_2592<>(factory, Set.of(blocks)); }
		public class_2591<T> method_11034(Type<?> type) { return new class_2591<>(field_11915, field_19316, type); }
	}
}
