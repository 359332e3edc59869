// Stand-in for Minecraft 1.21.1's Block (class_2248), for running the mod without the game.
package net.minecraft;

public class class_2248 extends class_4970 implements class_1935 {
	private class_2680 field_10646;
	public class_2248(class_4970.class_2251 settings) { super(settings); this.field_10646 = new class_2680(this); }
	public final class_2680 method_9564() { return field_10646; }
	@Override public class_1792 method_8389() { return class_1792.field_8003.getOrDefault(this, class_1802.field_8162); }
	@Override public String toString() { return "Block{" + class_7923.field_41175.method_10221(this) + "}"; }
}
