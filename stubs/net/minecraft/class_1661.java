// Stand-in for Minecraft 1.21.1's PlayerInventory (class_1661): 36 main slots, 4 armor slots and the offhand.
package net.minecraft;

import java.util.List;

public class class_1661 implements class_1263 {
	public final class_2371<class_1799> field_7547 = class_2371.method_10213(36, class_1799.field_8037);
	public final class_2371<class_1799> field_7548 = class_2371.method_10213(4, class_1799.field_8037);
	public final class_2371<class_1799> field_7544 = class_2371.method_10213(1, class_1799.field_8037);
	private final List<class_2371<class_1799>> field_7543 = List.of(field_7547, field_7548, field_7544);
	public int field_7545;
	public final class_1657 field_7546;
	public class_1661(class_1657 player) { this.field_7546 = player; }
	@Override public int method_5439() { return field_7547.size() + field_7548.size() + field_7544.size(); }
	@Override public boolean method_5442() { for (List<class_1799> l : field_7543) for (class_1799 s : l) if (!s.method_7960()) return false; return true; }
	private class_2371<class_1799> listFor(int[] slot) {
		for (class_2371<class_1799> l : field_7543) { if (slot[0] < l.size()) return l; slot[0] -= l.size(); }
		return null;
	}
	@Override public class_1799 method_5438(int slot) { int[] s = {slot}; class_2371<class_1799> l = listFor(s); return l == null ? class_1799.field_8037 : l.get(s[0]); }
	@Override public void method_5447(int slot, class_1799 stack) { int[] s = {slot}; class_2371<class_1799> l = listFor(s); if (l != null) l.set(s[0], stack); }
	@Override public void method_5448() { for (class_2371<class_1799> l : field_7543) l.clear(); }
	public int method_7376() { for (int i = 0; i < field_7547.size(); i++) if (field_7547.get(i).method_7960()) return i; return -1; }
	private boolean method_7393(class_1799 existing, class_1799 stack) {
		return !existing.method_7960() && class_1799.method_31577(existing, stack) && existing.method_7946() && existing.method_7947() < existing.method_7914();
	}
	public int method_7390(class_1799 stack) {
		if (method_7393(method_5438(field_7545), stack)) return field_7545;
		if (method_7393(method_5438(40), stack)) return 40;
		for (int i = 0; i < field_7547.size(); i++) if (method_7393(field_7547.get(i), stack)) return i;
		return -1;
	}
	public int method_7366(class_1799 stack) {
		int slot = method_7390(stack);
		if (slot == -1) slot = method_7376();
		return slot == -1 ? stack.method_7947() : method_7385(slot, stack);
	}
	private int method_7385(int slot, class_1799 stack) {
		int count = stack.method_7947();
		class_1799 target = method_5438(slot);
		if (target.method_7960()) { target = stack.method_46651(0); method_5447(slot, target); }
		int moved = Math.min(count, target.method_7914() - target.method_7947());
		if (moved == 0) return count;
		target.method_7933(moved);
		return count - moved;
	}
	public boolean method_7394(class_1799 stack) { return method_7367(-1, stack); }
	/**
	 * Unlike the game's insertStack, this stub has no separate path for damaged items and never
	 * empties the stack for a creative-mode player, so a full inventory leaves the whole count
	 * behind.
	 */
	public boolean method_7367(int slot, class_1799 stack) {
		if (stack.method_7960()) return false;
		int before;
		do {
			before = stack.method_7947();
			stack.method_7939(slot == -1 ? method_7366(stack) : method_7385(slot, stack));
		} while (!stack.method_7960() && stack.method_7947() < before);
		return stack.method_7947() < before;
	}
	public void method_7377(class_1661 other) { for (int i = 0; i < method_5439(); i++) method_5447(i, other.method_5438(i)); field_7545 = other.field_7545; }
	public class_2499 method_7384(class_2499 list) {
		int[] offsets = {0, 100, 150};
		for (int k = 0; k < 3; k++) {
			class_2371<class_1799> l = field_7543.get(k);
			for (int i = 0; i < l.size(); i++) {
				if (l.get(i).method_7960()) continue;
				class_2487 nbt = new class_2487();
				nbt.method_10567("Slot", (byte) (i + offsets[k]));
				list.add(l.get(i).method_57376(null, nbt));
			}
		}
		return list;
	}
	public void method_7397(class_2499 list) {
		method_5448();
		for (int i = 0; i < list.size(); i++) {
			class_2487 nbt = list.method_10602(i);
			int slot = nbt.method_10571("Slot") & 255;
			class_1799 stack = class_1799.method_57360(null, nbt).orElse(class_1799.field_8037);
			if (slot < field_7547.size()) field_7547.set(slot, stack);
			else if (slot >= 100 && slot < 100 + field_7548.size()) field_7548.set(slot - 100, stack);
			else if (slot >= 150 && slot < 150 + field_7544.size()) field_7544.set(slot - 150, stack);
		}
	}
}
