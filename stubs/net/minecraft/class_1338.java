// Stand-in for Minecraft 1.21.1's FleeEntityGoal (class_1338), for running the mod without the game.
package net.minecraft;

import java.util.function.Predicate;

/**
 * Unlike the game, starting needs no flee position or path.
 */
public class class_1338<T extends class_1309> extends class_1352 {
    protected final class_1314 field_6391;
    protected final Class<T> field_6392;
    protected final float field_6386;
    private final double field_6385, field_6395;
    private final Predicate<class_1309> field_6388;
    protected T field_6390;

    public class_1338(class_1314 mob, Class<T> fleeFromType, float distance, double slowSpeed, double fastSpeed, Predicate<class_1309> inclusionSelector) {
        field_6391 = mob; field_6392 = fleeFromType; field_6386 = distance; field_6385 = slowSpeed; field_6395 = fastSpeed; field_6388 = inclusionSelector;
    }
    // The closest entity of the class within the distance that is not creative and passes the mod's predicate.
    @SuppressWarnings("unchecked")
    public boolean method_6264() { field_6390 = (T) closest(field_6391, field_6392, field_6386, e -> field_6392.isInstance(e) && attackable(e) && field_6388.test(e)); return field_6390 != null; }
}
