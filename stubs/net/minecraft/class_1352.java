// Stand-in for Minecraft 1.21.1's Goal (class_1352), for running the mod without the game. Goals never run by themselves.
package net.minecraft;

import java.util.function.Predicate;

public abstract class class_1352 {
    public abstract boolean method_6264();
    public void method_6269() {}

    // Stand-in helper for target searches: the closest living entity of that class in the mob's server world within range.
    protected static class_1309 closest(class_1308 mob, Class<?> type, double range, Predicate<class_1309> test) {
        if (!(mob.method_37908() instanceof class_3218 world)) return null;
        class_1309 best = null;
        for (class_1297 e : world.method_27909()) {
            if (e == mob || !type.isInstance(e) || !(e instanceof class_1309 living) || !living.method_5805() || mob.method_5858(e) > range * range || !test.test(living)) continue;
            if (best == null || mob.method_5858(e) < mob.method_5858(best)) best = living;
        }
        return best;
    }
    // TargetPredicate.createAttackable(): creative players are never picked.
    protected static boolean attackable(class_1309 e) { return !(e instanceof class_1657 p && p.method_7337()); }
}
