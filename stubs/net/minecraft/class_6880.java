// Stand-in for Minecraft 1.21.1's RegistryEntry (class_6880), for running the mod without the game.
package net.minecraft;

public interface class_6880<T> {
	T comp_349();
	static <T> class_6880<T> method_40223(T value) { return new class_6881<>(value); }

	record class_6881<T>(T comp_349) implements class_6880<T> {}

	class class_6883<T> implements class_6880<T> {
		private final class_5321<T> field_36452;
		private final T field_36453;
		public class_6883(class_5321<T> key, T value) { this.field_36452 = key; this.field_36453 = value; }
		public class_5321<T> method_40237() { return field_36452; }
		@Override public T comp_349() { return field_36453; }
	}
}
