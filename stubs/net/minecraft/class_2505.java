// Stand-in for Minecraft 1.21.1's NbtSizeTracker (class_2505), for running the mod without the game.
package net.minecraft;

public class class_2505 {
	private final long field_11557;
	private final int field_46209;
	private long field_11555;
	private int field_46210;
	public class_2505(long maxBytes, int maxDepth) { this.field_11557 = maxBytes; this.field_46209 = maxDepth; }
	public static class_2505 method_53898() { return new class_2505(Long.MAX_VALUE, 512); }
	public void method_48004(long bytes) {
		field_11555 += bytes;
		if (field_11555 > field_11557) throw new RuntimeException("Tried to read NBT tag that was too big; tried to allocate: " + field_11555 + " bytes where max allowed: " + field_11557);
	}
	public void method_53900() { if (++field_46210 > field_46209) throw new RuntimeException("Tried to read NBT tag with too high complexity, depth > " + field_46209); }
	public void method_53901() { field_46210--; }
}
