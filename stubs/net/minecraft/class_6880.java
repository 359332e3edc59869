// Stand-in for Minecraft 1.21.1's RegistryEntry (class_6880), for running the mod without the game.
package net.minecraft;

import java.util.Collection;
import java.util.HashSet;
import java.util.Optional;
import java.util.Set;

public interface class_6880<T> {
	T comp_349();
	Optional<class_5321<T>> method_40230();
	boolean method_40220(class_6862<T> tag);
	static <T> class_6880<T> method_40223(T value) { return new class_6881<>(value); }

	record class_6881<T>(T comp_349) implements class_6880<T> {
		@Override public Optional<class_5321<T>> method_40230() { return Optional.empty(); }
		@Override public boolean method_40220(class_6862<T> tag) { return false; }
	}

	class class_6883<T> implements class_6880<T> {
		private final class_5321<T> field_36452;
		private final T field_36453;
		private final Set<class_6862<T>> field_36450 = new HashSet<>();
		public class_6883(class_5321<T> key, T value) { this.field_36452 = key; this.field_36453 = value; }
		public class_5321<T> method_40237() { return field_36452; }
		@Override public T comp_349() { return field_36453; }
		@Override public Optional<class_5321<T>> method_40230() { return Optional.of(field_36452); }
		@Override public boolean method_40220(class_6862<T> tag) { return field_36450.contains(tag); }
		public void method_40235(Collection<class_6862<T>> tags) { field_36450.clear(); field_36450.addAll(tags); }
	}
}
