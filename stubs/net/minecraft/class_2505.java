// Stand-in for Minecraft 1.21.1's NbtSizeTracker (class_2505): the unlimited tracker counts nothing here.
package net.minecraft;

public class class_2505 {
	/**
	 * Limits nothing here, while the game's unlimited tracker still caps nesting depth at 512.
	 */
	public static class_2505 method_53898() { return new class_2505(); }
}
