// Stand-in for Minecraft 1.21.1's BlockEntity (class_2586), for running the mod without the game.
package net.minecraft;

public abstract class class_2586 {
	protected final class_2591<?> field_11864;
	protected final class_2338 field_11867;
	protected class_1937 field_11863;
	protected boolean field_11865;
	/**
	 * The state argument is dropped. The game keeps it as the entity's cached state.
	 */
	public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
		this.field_11864 = type;
		this.field_11867 = pos.method_10062();
	}
	public class_1937 method_10997() { return field_11863; }
	public void method_31662(class_1937 world) { this.field_11863 = world; }
	public class_2338 method_11016() { return field_11867; }
	public boolean method_11015() { return field_11865; }
	public void method_11012() { field_11865 = true; }
	/**
	 * This body is empty. In the game, once a world is set, this marks the chunk for saving and
	 * updates comparators.
	 */
	public void method_5431() {}
	protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) {}
	protected void method_11007(class_2487 nbt, class_7225.class_7874 registries) {}
	public final void method_58690(class_2487 nbt, class_7225.class_7874 registries) { method_11014(nbt, registries); }
	public final class_2487 method_38244(class_7225.class_7874 registries) { class_2487 nbt = new class_2487(); method_11007(nbt, registries); return nbt; }
	public final class_2487 method_38242(class_7225.class_7874 registries) { class_2487 nbt = method_38244(registries); method_10999(nbt); return nbt; }
	private void method_38241(class_2487 nbt) {
		class_2960 id = class_2591.method_11033(field_11864);
		if (id == null) throw new RuntimeException(getClass() + " is missing a mapping! This is a bug!");
		nbt.method_10582("id", id.toString());
	}
	private void method_10999(class_2487 nbt) {
		method_38241(nbt);
		nbt.method_10569("x", field_11867.method_10263());
		nbt.method_10569("y", field_11867.method_10264());
		nbt.method_10569("z", field_11867.method_10260());
	}
	public static class_2586 method_11005(class_2338 pos, class_2680 state, class_2487 nbt, class_7225.class_7874 registries) {
		String id = nbt.method_10558("id");
		class_2960 identifier = class_2960.method_12829(id);
		class_2591<?> type = identifier == null ? null : class_7923.field_41181.method_17966(identifier).orElse(null);
		if (type == null) { System.err.println("Skipping BlockEntity with id " + id); return null; }
		class_2586 be;
		try {
			be = type.method_11032(pos, state);
		} catch (Throwable t) {
			System.err.println("Failed to create block entity " + id + ": " + t);
			return null;
		}
		try {
			be.method_58690(nbt, registries);
			return be;
		} catch (Throwable t) {
			System.err.println("Failed to load data for block entity " + id + ": " + t);
			return null;
		}
	}
}
