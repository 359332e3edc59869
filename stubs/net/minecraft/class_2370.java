// Stand-in for Minecraft 1.21.1's SimpleRegistry (class_2370), for running the mod without the game.
package net.minecraft;

import java.util.*;

public class class_2370<T> implements class_2378<T> {
	private final class_5321<? extends class_2378<T>> key;
	private final Map<class_5321<T>, class_6880.class_6883<T>> byKey = new LinkedHashMap<>();
	private final Map<class_2960, class_6880.class_6883<T>> byId = new LinkedHashMap<>();
	private final Map<T, class_6880.class_6883<T>> byValue = new IdentityHashMap<>();
	private final class_7225.class_7226<T> wrapper = new class_7225.class_7226<T>() {
		@Override public Optional<class_6880.class_6883<T>> method_46746(class_5321<T> k) { return method_40264(k); }
	};
	public class_2370(class_5321<? extends class_2378<T>> key) { this.key = key; }
	// Stand-in for MutableRegistry.add: registers a value under its key (ids and values are unique, as in the game).
	public class_6880.class_6883<T> add(class_5321<T> k, T value) {
		// No raw ids are assigned and there is no check for a frozen registry, unlike the game's
		// registry.
		if (byKey.containsKey(k)) throw new IllegalStateException("Adding duplicate key '" + k + "' to registry");
		if (byValue.containsKey(value)) throw new IllegalStateException("Adding duplicate value '" + value + "' to registry");
		class_6880.class_6883<T> entry = new class_6880.class_6883<>(k, value);
		byKey.put(k, entry); byId.put(k.method_29177(), entry); byValue.put(value, entry);
		return entry;
	}
	@Override public class_5321<? extends class_2378<T>> method_30517() { return key; }
	@Override public class_2960 method_10221(T value) { class_6880.class_6883<T> e = byValue.get(value); return e == null ? null : e.method_40237().method_29177(); }
	@Override public T method_10223(class_2960 id) { class_6880.class_6883<T> e = id == null ? null : byId.get(id); return e == null ? null : e.comp_349(); }
	@Override public Set<Map.Entry<class_5321<T>, T>> method_29722() {
		Set<Map.Entry<class_5321<T>, T>> set = new LinkedHashSet<>();
		byKey.forEach((k, e) -> set.add(Map.entry(k, e.comp_349())));
		return set;
	}
	@Override public Optional<class_6880.class_6883<T>> method_40264(class_5321<T> k) { return Optional.ofNullable(byKey.get(k)); }
	@Override public class_6880<T> method_47983(T value) { class_6880.class_6883<T> e = byValue.get(value); return e != null ? e : class_6880.method_40223(value); }
	@Override public class_7225.class_7226<T> method_46771() { return wrapper; }
	public int size() { return byKey.size(); }
	@Override public Iterator<T> iterator() { return byKey.values().stream().map(class_6880.class_6883::comp_349).iterator(); }
}
