// Stand-in for Minecraft 1.21.1's BlockBox (class_3341), for running the mod without the game.
package net.minecraft;

public class class_3341 {
	private final int minX, minY, minZ, maxX, maxY, maxZ;
	public class_3341(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
		// Inverted bounds are swapped silently in this stub; the game also reports them as an
		// error before swapping.
		this.minX = Math.min(minX, maxX); this.minY = Math.min(minY, maxY); this.minZ = Math.min(minZ, maxZ);
		this.maxX = Math.max(minX, maxX); this.maxY = Math.max(minY, maxY); this.maxZ = Math.max(minZ, maxZ);
	}
	public class_3341(class_2338 pos) { this(pos.method_10263(), pos.method_10264(), pos.method_10260(), pos.method_10263(), pos.method_10264(), pos.method_10260()); }
	public int method_35415() { return minX; }
	public int method_35416() { return minY; }
	public int method_35417() { return minZ; }
	public int method_35418() { return maxX; }
	public int method_35419() { return maxY; }
	public int method_35420() { return maxZ; }
	public int method_35414() { return maxX - minX + 1; }
	public int method_14660() { return maxY - minY + 1; }
	public int method_14663() { return maxZ - minZ + 1; }
	public boolean method_47593(int x, int y, int z) { return x >= minX && x <= maxX && y >= minY && y <= maxY && z >= minZ && z <= maxZ; }
	public boolean method_14662(class_2382 v) { return method_47593(v.method_10263(), v.method_10264(), v.method_10260()); }
	@Override public boolean equals(Object o) { return o instanceof class_3341 b && b.minX == minX && b.minY == minY && b.minZ == minZ && b.maxX == maxX && b.maxY == maxY && b.maxZ == maxZ; }
	@Override public int hashCode() { return java.util.Objects.hash(minX, minY, minZ, maxX, maxY, maxZ); }
}
