// Stand-in for Minecraft 1.21.1's Registry (class_2378), for running the mod without the game.
package net.minecraft;

import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;

public interface class_2378<T> extends Iterable<T> {
	class_5321<? extends class_2378<T>> method_30517();
	class_2960 method_10221(T value);
	T method_10223(class_2960 id);
	Set<Map.Entry<class_5321<T>, T>> method_29722();
	Optional<class_6880.class_6883<T>> method_40264(class_5321<T> key);
	class_6880<T> method_47983(T value);
	class_7225.class_7226<T> method_46771();
	default Optional<T> method_17966(class_2960 id) { return Optional.ofNullable(method_10223(id)); }
	static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) { return method_39197(registry, class_5321.method_29179(registry.method_30517(), id), entry); }
	static <T> T method_10226(class_2378<? super T> registry, String id, T entry) { return method_10230(registry, class_2960.method_60654(id), entry); }
	@SuppressWarnings("unchecked")
	static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T entry) { ((class_2370<V>) registry).add(key, entry); return entry; }
	@SuppressWarnings("unchecked")
	static <T> class_6880.class_6883<T> method_47985(class_2378<T> registry, class_2960 id, T entry) { return ((class_2370<T>) registry).add(class_5321.method_29179(registry.method_30517(), id), entry); }
}
