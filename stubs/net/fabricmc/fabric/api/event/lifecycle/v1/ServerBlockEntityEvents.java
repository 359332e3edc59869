// Stand-in for Fabric API's ServerBlockEntityEvents: fired when a block entity is added to or loaded in a server world.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_2586;
import net.minecraft.class_1937;

// The world is typed World (Fabric: ServerWorld) because the mod tests `world instanceof ServerWorld`, which Java 17 refuses on a ServerWorld.
public final class ServerBlockEntityEvents {
	private ServerBlockEntityEvents() {}
	/**
	 * No unload event here, unlike Fabric's.
	 */
	public static final Event<Load> BLOCK_ENTITY_LOAD = EventFactory.createArrayBacked(Load.class, ls -> (be, world) -> { for (Load l : ls) l.onLoad(be, world); });
	@FunctionalInterface public interface Load { void onLoad(class_2586 blockEntity, class_1937 world); }
}
