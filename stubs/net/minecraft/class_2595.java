// Stand-in for Minecraft 1.21.1's ChestBlockEntity (class_2595): 27 stacks, written to NBT as an "Items" list like the game.
package net.minecraft;

public class class_2595 extends class_2586 implements class_1263 {
	private class_2371<class_1799> field_11927 = class_2371.method_10213(27, class_1799.field_8037);
	public class_2595(class_2338 pos, class_2680 state) { super(class_2591.field_11914, pos, state); }
	/**
	 * Loot table keys are ignored. The game restores LootTable and LootTableSeed in place of the
	 * items when present, and writes them back the same way.
	 */
	@Override protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) {
		super.method_11014(nbt, registries);
		field_11927 = class_2371.method_10213(method_5439(), class_1799.field_8037);
		class_1262.method_5429(nbt, field_11927, registries);
	}
	@Override protected void method_11007(class_2487 nbt, class_7225.class_7874 registries) {
		super.method_11007(nbt, registries);
		class_1262.method_5426(nbt, field_11927, registries);
	}
	@Override public int method_5439() { return 27; }
	@Override public boolean method_5442() { return field_11927.stream().allMatch(class_1799::method_7960); }
	@Override public class_1799 method_5438(int slot) { return field_11927.get(slot); }
	@Override public void method_5447(int slot, class_1799 stack) { field_11927.set(slot, stack); method_5431(); }
	@Override public void method_5448() { field_11927.clear(); }
}
