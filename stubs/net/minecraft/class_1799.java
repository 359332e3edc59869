// Stand-in for Minecraft 1.21.1's ItemStack (class_1799), written to NBT as {id, count} like the game.
package net.minecraft;

import java.util.Optional;

public final class class_1799 {
	public static final class_1799 field_8037 = new class_1799((Void) null);
	private final class_1792 item;
	private int count;
	private class_1799(Void v) { this.item = null; }
	public class_1799(class_1935 item) { this(item, 1); }
	public class_1799(class_1935 item, int count) { this.item = item.method_8389(); this.count = count; }
	public boolean method_7960() { return this == field_8037 || item == null || item == class_1802.field_8162 || count <= 0; }
	public class_1792 method_7909() { return method_7960() ? class_1802.field_8162 : item; }
	public boolean method_31574(class_1792 item) { return method_7909() == item; }
	public int method_7947() { return method_7960() ? 0 : count; }
	public void method_7939(int count) { this.count = count; }
	public void method_7933(int n) { method_7939(count + n); }
	public void method_7934(int n) { method_7933(-n); }
	public int method_7914() { return method_7909().method_7882(); }
	/**
	 * Damage is not looked at here: the game's stack is also unstackable while it is damaged.
	 */
	public boolean method_7946() { return method_7914() > 1; }
	public class_1799 method_7972() { return method_7960() ? field_8037 : new class_1799(item, count); }
	public class_1799 method_46651(int count) { return method_7960() ? field_8037 : new class_1799(item, count); }
	public static boolean method_7984(class_1799 a, class_1799 b) { return a.method_7909() == b.method_7909(); }
	/**
	 * Only the items and emptiness are compared; the game's check also compares the stacks'
	 * components, which this stub does not have.
	 */
	public static boolean method_31577(class_1799 a, class_1799 b) { return method_7984(a, b) && (a.method_7960() == b.method_7960()); }
	public class_2520 method_57376(class_7225.class_7874 registries, class_2520 prefix) {
		if (method_7960()) throw new IllegalStateException("Cannot encode empty ItemStack");
		class_2487 nbt = (class_2487) prefix;
		nbt.method_10582("id", class_7923.field_41178.method_10221(item).toString());
		nbt.method_10569("count", count);
		return nbt;
	}
	public class_2520 method_57358(class_7225.class_7874 registries) { return method_57376(registries, new class_2487()); }
	public static Optional<class_1799> method_57360(class_7225.class_7874 registries, class_2520 nbt) {
		if (!(nbt instanceof class_2487 c) || !c.method_10573("id", 8)) return Optional.empty();
		class_2960 id = class_2960.method_12829(c.method_10558("id"));
		class_1792 item = id == null ? null : class_7923.field_41178.method_17966(id).orElse(null);
		int count = c.method_10573("count", 99) ? c.method_10550("count") : 1;
		if (item == null || item == class_1802.field_8162 || count < 1 || count > 99) {
			System.err.println("Tried to load invalid item: " + nbt);
			return Optional.empty();
		}
		return Optional.of(new class_1799(item, count));
	}
	public static class_1799 method_57359(class_7225.class_7874 registries, class_2487 nbt) { return nbt.method_33133() ? field_8037 : method_57360(registries, nbt).orElse(field_8037); }
	@Override public String toString() { return method_7947() + " " + method_7909(); }
}
