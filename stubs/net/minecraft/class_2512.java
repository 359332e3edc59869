// Stand-in for Minecraft 1.21.1's NbtHelper (class_2512), for running the mod without the game.
package net.minecraft;

import java.util.Optional;

public final class class_2512 {
	public static class_2520 method_10692(class_2338 pos) { return new class_2495(new int[] {pos.method_10263(), pos.method_10264(), pos.method_10260()}); }
	public static Optional<class_2338> method_10691(class_2487 nbt, String key) {
		int[] a = nbt.method_10561(key);
		return a.length == 3 ? Optional.of(new class_2338(a[0], a[1], a[2])) : Optional.empty();
	}
	/**
	 * Only Name is written, and method_10681 gives back the default state. The game also writes
	 * and restores the state's Properties.
	 */
	public static class_2487 method_10686(class_2680 state) {
		class_2487 nbt = new class_2487();
		nbt.method_10582("Name", class_7923.field_41175.method_10221(state.method_26204()).toString());
		return nbt;
	}
	public static class_2680 method_10681(class_7871<class_2248> blockLookup, class_2487 nbt) {
		if (!nbt.method_10573("Name", 8)) return class_2246.field_10124.method_9564();
		class_2960 id = class_2960.method_60654(nbt.method_10558("Name"));
		return blockLookup.method_46746(class_5321.method_29179(class_7924.field_41254, id))
			.map(entry -> entry.comp_349().method_9564()).orElseGet(() -> class_2246.field_10124.method_9564());
	}
}
