// Stand-in for Minecraft 1.21.1's EntityView (class_1924), for running the mod without the game.
package net.minecraft;

import java.util.List;
import java.util.function.Predicate;

public interface class_1924 {
    List<class_1297> method_8335(class_1297 except, class_238 box);
    <T extends class_1297> List<T> method_18023(class_5575<class_1297, T> filter, class_238 box, Predicate<? super T> predicate);
    List<? extends class_1657> method_18456();
    class_1657 method_18459(double x, double y, double z, double maxDistance, boolean ignoreCreative);
    default class_1657 method_18460(class_1297 entity, double maxDistance) { return method_18459(entity.method_23317(), entity.method_23318(), entity.method_23321(), maxDistance, false); }
}
