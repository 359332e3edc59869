// Stand-in for Minecraft 1.21.1's StatHandler (class_3469), for running the mod without the game.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_3469 {
	protected final Map<class_3445<?>, Integer> field_15431 = new LinkedHashMap<>();
	public void method_15022(class_1657 player, class_3445<?> stat, int value) { method_15023(player, stat, (int) Math.min((long) method_15025(stat) + value, Integer.MAX_VALUE)); }
	public void method_15023(class_1657 player, class_3445<?> stat, int value) { field_15431.put(stat, value); }
	public int method_15025(class_3445<?> stat) { return field_15431.getOrDefault(stat, 0); }
}
