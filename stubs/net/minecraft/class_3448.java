// Stand-in for Minecraft 1.21.1's StatType (class_3448), for running the mod without the game.
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;

public class class_3448<T> implements Iterable<class_3445<T>> {
	private final class_2378<T> field_15323;
	private final Map<T, class_3445<T>> field_15324 = new IdentityHashMap<>();
	private final class_2561 field_26382;
	public class_3448(class_2378<T> registry, class_2561 name) { this.field_15323 = registry; this.field_26382 = name; }
	/**
	 * Stats are made without a formatter here; the game's one-argument form gives them the default
	 * formatter.
	 */
	public class_3445<T> method_14956(T key) { return field_15324.computeIfAbsent(key, k -> new class_3445<>(this, k)); }
	@Override public Iterator<class_3445<T>> iterator() { return field_15324.values().iterator(); }
}
