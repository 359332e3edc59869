// Stand-in for Minecraft 1.21.1's RegistryKey (class_5321), for running the mod without the game.
package net.minecraft;

import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class class_5321<T> {
	private static final ConcurrentMap<String, class_5321<?>> field_25136 = new ConcurrentHashMap<>();
	/**
	 * Only toString reads the registry id here, while the game's key also hands it out through a
	 * getter.
	 */
	private final class_2960 field_25137;
	private final class_2960 field_25138;
	private class_5321(class_2960 registry, class_2960 value) { this.field_25137 = registry; this.field_25138 = value; }
	@SuppressWarnings("unchecked")
	public static <T> class_5321<T> method_29181(class_2960 registry, class_2960 value) {
		return (class_5321<T>) field_25136.computeIfAbsent(registry + " / " + value, k -> new class_5321<>(registry, value));
	}
	public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registry, class_2960 value) { return method_29181(registry.field_25138, value); }
	public static <T> class_5321<class_2378<T>> method_29180(class_2960 registry) { return method_29181(class_7924.field_47497, registry); }
	public class_2960 method_29177() { return field_25138; }
	@Override public String toString() { return "ResourceKey[" + field_25137 + " / " + field_25138 + "]"; }
}
