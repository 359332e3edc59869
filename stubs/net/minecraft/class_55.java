// Stand-in for Minecraft 1.21.1's LootPool (class_55): rolls, conditions and entries, readable back through plain getters.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no bonus rolls and no loot functions, unlike the game's pool, and its builder has no
 * setters for them.
 */
public class class_55 {
	private final List<class_79> field_953;
	private final List<class_5341> field_954;
	private final class_5658 field_957;
	private class_55(List<class_79> entries, List<class_5341> conditions, class_5658 rolls) {
		this.field_953 = List.copyOf(entries); this.field_954 = List.copyOf(conditions); this.field_957 = rolls;
	}
	public static class_56 method_347() { return new class_56(); }
	public List<class_79> getEntries() { return field_953; }
	public List<class_5341> getConditions() { return field_954; }
	public class_5658 getRolls() { return field_957; }
	public static class class_56 {
		private final List<class_79> field_960 = new ArrayList<>();
		private final List<class_5341> field_963 = new ArrayList<>();
		private class_5658 field_959 = class_44.method_32448(1.0F);
		public class_56 method_352(class_5658 rolls) { field_959 = rolls; return this; }
		public class_56 method_356(class_5341.class_210 condition) { field_963.add(condition.build()); return this; }
		public class_56 method_351(class_79.class_80<?> entry) { field_960.add(entry.method_419()); return this; }
		public class_55 method_355() { return new class_55(field_960, field_963, field_959); }
	}
}
