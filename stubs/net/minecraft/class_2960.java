// Stand-in for Minecraft 1.21.1's Identifier (class_2960), for running the mod without the game.
package net.minecraft;

public final class class_2960 implements Comparable<class_2960> {
	public static final String field_33381 = "minecraft";
	private final String field_13353;
	private final String path;
	private class_2960(String namespace, String path) {
		// Bad characters throw IllegalArgumentException in this stub, where the game throws its
		// own InvalidIdentifierException.
		if (!namespace.matches("[a-z0-9_.-]*") || !path.matches("[a-z0-9_./-]*"))
			throw new IllegalArgumentException("Non [a-z0-9_.-] character in identifier: " + namespace + ":" + path);
		this.field_13353 = namespace;
		this.path = path;
	}
	public static class_2960 method_60655(String namespace, String path) { return new class_2960(namespace, path); }
	public static class_2960 method_60656(String path) { return new class_2960(field_33381, path); }
	public static class_2960 method_60654(String id) {
		int i = id.indexOf(':');
		return i < 0 ? new class_2960(field_33381, id) : new class_2960(i == 0 ? field_33381 : id.substring(0, i), id.substring(i + 1));
	}
	public static class_2960 method_12829(String id) { try { return method_60654(id); } catch (IllegalArgumentException e) { return null; } }
	public String method_12836() { return field_13353; }
	public String method_12832() { return path; }
	@Override public boolean equals(Object o) { return o instanceof class_2960 i && field_13353.equals(i.field_13353) && path.equals(i.path); }
	@Override public int hashCode() { return 31 * field_13353.hashCode() + path.hashCode(); }
	@Override public String toString() { return field_13353 + ":" + path; }
	@Override public int compareTo(class_2960 o) { int c = path.compareTo(o.path); return c != 0 ? c : field_13353.compareTo(o.field_13353); }
}
