// Stand-in for Minecraft 1.21.1's PrioritizedGoal (class_4135), for running the mod without the game.
package net.minecraft;

public class class_4135 {
    private final class_1352 goal;
    public class_4135(int priority, class_1352 goal) { this.goal = goal; }
    public class_1352 method_19058() { return goal; }
}
