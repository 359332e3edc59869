// Stand-in for Minecraft 1.21.1's DamageSource (class_1282), for running the mod without the game.
package net.minecraft;

public class class_1282 {
    private final class_1297 attacker;
    // Stand-in constructor: the game takes a damage type entry; here only the attacker (null for no attacker) matters.
    public class_1282(class_1297 attacker) { this.attacker = attacker; }
    public class_1297 method_5529() { return attacker; }
}
