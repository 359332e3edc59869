// Stand-in for Minecraft 1.21.1's DefaultedList (class_2371): a fixed-size list whose empty value is a default.
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class class_2371<E> extends AbstractList<E> {
	private final List<E> delegate;
	private final E initialElement;
	protected class_2371(List<E> delegate, E initialElement) { this.delegate = delegate; this.initialElement = initialElement; }
	@SuppressWarnings("unchecked")
	public static <E> class_2371<E> method_10213(int size, E defaultValue) {
		// There is no null check on the default here; the game's version rejects a null default
		// value.
		Object[] values = new Object[size];
		Arrays.fill(values, defaultValue);
		return new class_2371<>(Arrays.asList((E[]) values), defaultValue);
	}
	@Override public E get(int i) { return delegate.get(i); }
	@Override public E set(int i, E e) { if (e == null) throw new NullPointerException(); return delegate.set(i, e); }
	@Override public void add(int i, E e) { if (e == null) throw new NullPointerException(); delegate.add(i, e); }
	@Override public E remove(int i) { return delegate.remove(i); }
	@Override public int size() { return delegate.size(); }
	@Override public void clear() { if (initialElement == null) super.clear(); else for (int i = 0; i < size(); i++) set(i, initialElement); }
}
