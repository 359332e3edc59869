// Stand-in for Minecraft 1.21.1's Stat (class_3445), for running the mod without the game.
package net.minecraft;

import java.util.Objects;

public class class_3445<T> {
	private final class_3448<T> field_15321;
	private final T field_15320;
	protected class_3445(class_3448<T> type, T value) { this.field_15321 = type; this.field_15320 = value; }
	public class_3448<T> method_14949() { return field_15321; }
	public T method_14951() { return field_15320; }
	@Override public boolean equals(Object o) { return o instanceof class_3445<?> s && s.field_15321 == field_15321 && Objects.equals(s.field_15320, field_15320); }
	@Override public int hashCode() { return Objects.hash(field_15321, field_15320); }
}
