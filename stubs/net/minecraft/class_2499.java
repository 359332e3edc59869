// Stand-in for Minecraft 1.21.1's NbtList (class_2499), for running the mod without the game.
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class class_2499 extends AbstractList<class_2520> implements class_2520 {
	private final List<class_2520> field_11550;
	private byte field_11551;
	public class_2499() { this(new ArrayList<>(), (byte) 0); }
	class_2499(List<class_2520> value, byte type) { this.field_11550 = value; this.field_11551 = type; }
	@Override public byte method_10711() { return 9; }
	public byte method_10601() { return field_11551; }
	@Override public int size() { return field_11550.size(); }
	@Override public class_2520 get(int i) { return field_11550.get(i); }
	@Override public class_2520 set(int i, class_2520 e) { check(e); return field_11550.set(i, e); }
	@Override public void add(int i, class_2520 e) { check(e); field_11550.add(i, e); }
	@Override public class_2520 remove(int i) { class_2520 e = field_11550.remove(i); if (field_11550.isEmpty()) field_11551 = 0; return e; }
	@Override public void clear() { field_11550.clear(); field_11551 = 0; }
	private void check(class_2520 e) {
		if (e.method_10711() == 0) throw new UnsupportedOperationException("Invalid tag type for a list");
		if (field_11551 == 0) field_11551 = e.method_10711();
		else if (field_11551 != e.method_10711()) throw new UnsupportedOperationException("Trying to add tag of type " + e.method_10711() + " to list of " + field_11551);
	}
	private class_2520 at(int i, int type) { return i >= 0 && i < size() && field_11550.get(i).method_10711() == type ? field_11550.get(i) : null; }
	public class_2487 method_10602(int i) { class_2520 e = at(i, 10); return e != null ? (class_2487) e : new class_2487(); }
	public double method_10611(int i) { class_2520 e = at(i, 6); return e != null ? ((class_2489) e).method_10697() : 0; }
	public float method_10604(int i) { class_2520 e = at(i, 5); return e != null ? ((class_2494) e).method_10700() : 0; }
	public String method_10608(int i) {
		if (i < 0 || i >= size()) return "";
		class_2520 e = field_11550.get(i);
		return e.method_10711() == 8 ? e.method_10714() : e.toString();
	}
	public class_2499 method_10612() {
		List<class_2520> copy = new ArrayList<>();
		for (class_2520 e : field_11550) copy.add(e.method_10707());
		return new class_2499(copy, field_11551);
	}
	@Override public class_2520 method_10707() { return method_10612(); }
	@Override public void method_10713(DataOutput out) throws IOException {
		out.writeByte(field_11550.isEmpty() ? 0 : field_11551);
		out.writeInt(field_11550.size());
		for (class_2520 e : field_11550) e.method_10713(out);
	}
	@Override public boolean equals(Object o) { return o instanceof class_2499 l && field_11550.equals(l.field_11550); }
	@Override public int hashCode() { return field_11550.hashCode(); }
	/**
	 * Elements are joined by the plain List.toString form, with a comma and a space. The game's
	 * SNBT writer puts a bare comma between them, so the two texts for the same list differ.
	 */
	@Override public String toString() { return field_11550.toString(); }
}
