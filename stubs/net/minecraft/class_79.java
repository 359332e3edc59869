// Stand-in for Minecraft 1.21.1's LootPoolEntry (class_79), for running the mod without the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_79 {
	protected final List<class_5341> field_988;
	protected class_79(List<class_5341> conditions) { this.field_988 = List.copyOf(conditions); }
	public List<class_5341> getConditions() { return field_988; }
	public abstract static class class_80<T extends class_80<T>> {
		protected final List<class_5341> field_990 = new ArrayList<>();
		protected List<class_5341> method_420() { return field_990; }
		public abstract class_79 method_419();
	}
}
