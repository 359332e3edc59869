// Stand-in for Minecraft 1.21.1's ClientStatusC2SPacket (class_2799), for running the mod without the game.
package net.minecraft;

public class class_2799 implements class_2596<Object> {
	private final class_2800 mode;
	public class_2799(class_2800 mode) { this.mode = mode; }
	public class_2800 method_12119() { return mode; }
	public enum class_2800 { field_12774 }
}
