// Stand-in for Fabric API's LootTableSource: where a loot table came from.
package net.fabricmc.fabric.api.loot.v3;

public enum LootTableSource {
	/**
	 * Only VANILLA here; Fabric also has MOD, DATA_PACK and REPLACED.
	 */
	VANILLA(true);
	private final boolean builtin;
	LootTableSource(boolean builtin) { this.builtin = builtin; }
	public boolean isBuiltin() { return builtin; }
}
