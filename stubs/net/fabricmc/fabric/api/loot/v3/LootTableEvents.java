// Stand-in for Fabric API's LootTableEvents: each loot table's builder may be changed while the tables load.
package net.fabricmc.fabric.api.loot.v3;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_7225;

public final class LootTableEvents {
	private LootTableEvents() {}
	/**
	 * Only MODIFY here; Fabric also offers REPLACE.
	 */
	public static final Event<Modify> MODIFY = EventFactory.createArrayBacked(Modify.class, ls -> (key, builder, source, registries) -> { for (Modify l : ls) l.modifyLootTable(key, builder, source, registries); });
	@FunctionalInterface public interface Modify { void modifyLootTable(class_5321<class_52> key, class_52.class_53 tableBuilder, LootTableSource source, class_7225.class_7874 registries); }
}
