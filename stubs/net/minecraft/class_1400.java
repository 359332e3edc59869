// Stand-in for Minecraft 1.21.1's ActiveTargetGoal (class_1400), for running the mod without the game.
package net.minecraft;

import java.util.function.Predicate;

public class class_1400<T extends class_1309> extends class_1352 {
    protected final class_1308 field_6660;
    protected final Class<T> field_6643;
    protected final int field_6641;
    private final Predicate<class_1309> predicate;
    protected class_1309 field_6644;

    public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility) { this(mob, targetClass, 10, checkVisibility, false, null); }
    /**
     * The reciprocal chance and visibility are ignored; the game rolls the chance before
     * searching.
     */
    public class_1400(class_1308 mob, Class<T> targetClass, int reciprocalChance, boolean checkVisibility, boolean checkCanNavigate, Predicate<class_1309> targetPredicate) {
        field_6660 = mob; field_6643 = targetClass; field_6641 = reciprocalChance; predicate = targetPredicate;
    }
    // The closest entity of the class within follow range that is not creative and passes the mod's predicate.
    public boolean method_6264() { field_6644 = closest(field_6660, field_6643, field_6660.method_45325(class_5134.field_23717), e -> field_6643.isInstance(e) && attackable(e) && (predicate == null || predicate.test(e))); return field_6644 != null; }
    public void method_6269() { field_6660.method_5980(field_6644); }
}
