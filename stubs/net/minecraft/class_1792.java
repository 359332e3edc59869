// Stand-in for Minecraft 1.21.1's Item (class_1792), for running the mod without the game.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1792 implements class_1935 {
	public static final Map<class_2248, class_1792> field_8003 = new HashMap<>();
	private final int maxCount;
	public class_1792(class_1793 settings) { this.maxCount = settings.maxCount; }
	@Override public class_1792 method_8389() { return this; }
	public int method_7882() { return maxCount; }
	@Override public String toString() { return class_7923.field_41178.method_10221(this).method_12832(); }

	public static class class_1793 {
		int maxCount = 64;
		public class_1793 method_7889(int maxCount) { this.maxCount = maxCount; return this; }
		/**
		 * The rarity is ignored here, whereas the game's settings store it on the item.
		 */
		public class_1793 method_7894(class_1814 rarity) { return this; }
	}
}
