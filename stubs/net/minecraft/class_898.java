// Stand-in for Minecraft 1.21.1's EntityRenderDispatcher (class_898), for running the mod without the game.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

public class class_898 {
    private Map<class_1299<?>, class_897<?>> field_4696 = Map.of();

    // Stand-in for the resource reload: a renderer made from each registered factory.
    public void reload() {
        Map<class_1299<?>, class_897<?>> renderers = new HashMap<>();
        class_5617.class_5618 context = new class_5617.class_5618();
        EntityRendererRegistry.FACTORIES.forEach((type, factory) -> renderers.put(type, factory.create(context)));
        field_4696 = renderers;
    }
    @SuppressWarnings("unchecked")
    public <T extends class_1297> class_897<? super T> method_3953(T entity) { return (class_897<? super T>) field_4696.get(entity.method_5864()); }
}
