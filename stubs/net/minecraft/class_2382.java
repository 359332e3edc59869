// Stand-in for Minecraft 1.21.1's Vec3i (class_2382), for running the mod without the game.
package net.minecraft;

public class class_2382 implements Comparable<class_2382> {
	private final int field_11175, field_11174, field_11173;
	public class_2382(int x, int y, int z) { this.field_11175 = x; this.field_11174 = y; this.field_11173 = z; }
	public int method_10263() { return field_11175; }
	public int method_10264() { return field_11174; }
	public int method_10260() { return field_11173; }
	@Override public boolean equals(Object o) { return o instanceof class_2382 v && v.method_10263() == method_10263() && v.method_10264() == method_10264() && v.method_10260() == method_10260(); }
	@Override public int hashCode() { return (method_10264() + method_10260() * 31) * 31 + method_10263(); }
	@Override public int compareTo(class_2382 v) {
		if (method_10264() != v.method_10264()) return Integer.compare(method_10264(), v.method_10264());
		if (method_10260() != v.method_10260()) return Integer.compare(method_10260(), v.method_10260());
		return Integer.compare(method_10263(), v.method_10263());
	}
	@Override public String toString() { return getClass().getSimpleName() + "{x=" + method_10263() + ", y=" + method_10264() + ", z=" + method_10260() + "}"; }
}
