// Stand-in for Minecraft 1.21.1's NbtCompound (class_2487), for running the mod without the game.
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class class_2487 implements class_2520 {
	private final Map<String, class_2520> field_11515;
	/**
	 * Entries keep insertion order here; the game's compound uses a hash map, so its key order can
	 * differ.
	 */
	public class_2487() { this(new LinkedHashMap<>()); }
	protected class_2487(Map<String, class_2520> entries) { this.field_11515 = entries; }
	@Override public byte method_10711() { return 10; }
	public Set<String> method_10541() { return field_11515.keySet(); }
	public boolean method_33133() { return field_11515.isEmpty(); }
	public class_2520 method_10566(String key, class_2520 e) { return field_11515.put(key, e); }
	public byte method_10540(String key) { class_2520 e = field_11515.get(key); return e == null ? 0 : e.method_10711(); }
	public boolean method_10545(String key) { return field_11515.containsKey(key); }
	public boolean method_10573(String key, int type) {
		int t = method_10540(key);
		return t == type || (type == 99 && t >= 1 && t <= 6);
	}
	public void method_10551(String key) { field_11515.remove(key); }
	public void method_10567(String key, byte v) { method_10566(key, class_2481.method_23233(v)); }
	public void method_10569(String key, int v) { method_10566(key, class_2497.method_23247(v)); }
	public void method_10544(String key, long v) { method_10566(key, class_2503.method_23251(v)); }
	public void method_10548(String key, float v) { method_10566(key, class_2494.method_23244(v)); }
	public void method_10549(String key, double v) { method_10566(key, class_2489.method_23241(v)); }
	public void method_10556(String key, boolean v) { method_10566(key, class_2481.method_23234(v)); }
	public void method_10582(String key, String v) { method_10566(key, class_2519.method_23256(v)); }
	public void method_10539(String key, int[] v) { method_10566(key, new class_2495(v)); }
	private class_2514 number(String key) { return method_10573(key, 99) ? (class_2514) field_11515.get(key) : null; }
	public byte method_10571(String key) { class_2514 n = number(key); return n == null ? 0 : n.method_10698(); }
	public int method_10550(String key) { class_2514 n = number(key); return n == null ? 0 : n.method_10701(); }
	public long method_10537(String key) { class_2514 n = number(key); return n == null ? 0 : n.method_10699(); }
	public float method_10583(String key) { class_2514 n = number(key); return n == null ? 0 : n.method_10700(); }
	public double method_10574(String key) { class_2514 n = number(key); return n == null ? 0 : n.method_10697(); }
	public boolean method_10577(String key) { return method_10571(key) != 0; }
	public String method_10558(String key) { return method_10573(key, 8) ? field_11515.get(key).method_10714() : ""; }
	public int[] method_10561(String key) { return method_10573(key, 11) ? ((class_2495) field_11515.get(key)).method_10588() : new int[0]; }
	public class_2487 method_10562(String key) { return method_10573(key, 10) ? (class_2487) field_11515.get(key) : new class_2487(); }
	public class_2499 method_10554(String key, int type) {
		if (!method_10573(key, 9)) return new class_2499();
		class_2499 list = (class_2499) field_11515.get(key);
		return !list.isEmpty() && list.method_10601() != type ? new class_2499() : list;
	}
	public class_2487 method_10553() {
		Map<String, class_2520> copy = new LinkedHashMap<>();
		field_11515.forEach((k, v) -> copy.put(k, v.method_10707()));
		return new class_2487(copy);
	}
	@Override public class_2520 method_10707() { return method_10553(); }
	@Override public void method_10713(DataOutput out) throws IOException {
		for (Map.Entry<String, class_2520> e : field_11515.entrySet()) {
			out.writeByte(e.getValue().method_10711());
			out.writeUTF(e.getKey());
			e.getValue().method_10713(out);
		}
		out.writeByte(0);
	}
	@Override public boolean equals(Object o) { return o instanceof class_2487 c && field_11515.equals(c.field_11515); }
	@Override public int hashCode() { return field_11515.hashCode(); }
	@Override public String toString() {
		StringBuilder b = new StringBuilder("{");
		// Keys are written in insertion order and never quoted; the game's text sorts them and
		// quotes keys that need it.
		field_11515.forEach((k, v) -> b.append(b.length() > 1 ? "," : "").append(k).append(':').append(v));
		return b.append('}').toString();
	}
}
