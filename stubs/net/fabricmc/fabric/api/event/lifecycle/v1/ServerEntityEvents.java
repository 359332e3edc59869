// Stand-in for Fabric API's ServerEntityEvents: fired when an entity is added to or loaded in a server world.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1297;
import net.minecraft.class_1937;

// The world is typed World (Fabric: ServerWorld) because the mod tests `world instanceof ServerWorld`, which Java 17 refuses on a ServerWorld.
public final class ServerEntityEvents {
	private ServerEntityEvents() {}
	/**
	 * No unload event here, unlike Fabric's.
	 */
	public static final Event<Load> ENTITY_LOAD = EventFactory.createArrayBacked(Load.class, ls -> (entity, world) -> { for (Load l : ls) l.onLoad(entity, world); });
	@FunctionalInterface public interface Load { void onLoad(class_1297 entity, class_1937 world); }
}
