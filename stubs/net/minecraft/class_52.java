// Stand-in for Minecraft 1.21.1's LootTable (class_52): a list of pools, readable back through a plain getter.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_52 {
	private final List<class_55> field_943;
	private class_52(List<class_55> pools) { this.field_943 = List.copyOf(pools); }
	public static class_53 method_324() { return new class_53(); }
	public List<class_55> getPools() { return field_943; }
	public static class class_53 {
		private final List<class_55> field_949 = new ArrayList<>();
		public class_53 method_336(class_55.class_56 pool) { field_949.add(pool.method_355()); return this; }
		// Stand-in getter: the pools added so far.
		public List<class_55> getPools() { return List.copyOf(field_949); }
		public class_52 method_338() { return new class_52(field_949); }
	}
}
