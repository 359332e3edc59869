// Stand-in for Minecraft 1.21.1's ItemEntry (class_77), for running the mod without the game.
package net.minecraft;

import java.util.List;

public class class_77 extends class_85 {
	private final class_6880<class_1792> field_987;
	private class_77(class_6880<class_1792> item, List<class_5341> conditions) { super(conditions); this.field_987 = item; }
	// Stand-in getter: the item this entry drops.
	public class_1792 getItem() { return field_987.comp_349(); }
	public static class_85.class_86<?> method_411(class_1935 drop) {
		return new Builder(drop.method_8389());
	}
	private static final class Builder extends class_85.class_86<Builder> {
		private final class_1792 item;
		Builder(class_1792 item) { this.item = item; }
		@Override public class_79 method_419() { return new class_77(class_7923.field_41178.method_47983(item), method_420()); }
	}
}
