// Stand-in for Minecraft 1.21.1's DynamicRegistryManager (class_5455), for running the mod without the game.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public class class_5455 implements class_7225.class_7874 {
	private final Map<class_5321<?>, class_2378<?>> registries = new LinkedHashMap<>();
	// Stand-in constructor: holds the static registries; the server adds its dynamic ones (biomes, structures...) with addRegistry.
	public class_5455() {
		for (class_2378<?> r : new class_2378<?>[] {class_7923.field_41175, class_7923.field_41178, class_7923.field_41177, class_7923.field_41172, class_7923.field_41181})
			addRegistry(r);
	}
	public <T> class_2378<T> addRegistry(class_2378<T> registry) { registries.put(registry.method_30517(), registry); return registry; }
	@SuppressWarnings("unchecked")
	public <E> Optional<class_2378<E>> method_33310(class_5321<? extends class_2378<? extends E>> key) { return Optional.ofNullable((class_2378<E>) registries.get(key)); }
	public <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) {
		return this.<E>method_33310(key).orElseThrow(() -> new IllegalStateException("Missing registry: " + key));
	}
	@Override public <T> Optional<class_7225.class_7226<T>> method_46759(class_5321<? extends class_2378<? extends T>> key) { return this.<T>method_33310(key).map(class_2378::method_46771); }
}
