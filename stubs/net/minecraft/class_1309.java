// Stand-in for Minecraft 1.21.1's LivingEntity (class_1309), for running the mod without the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    private final class_5131 attributes;
    private final Map<class_6880<class_1291>, class_1293> activeStatusEffects = new LinkedHashMap<>();
    private float health;
    protected boolean field_6272;
    public int field_6213;
    public float field_6283, field_6241;

    public class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        attributes = new class_5131(class_5135.method_26873(type), this::onAttributeUpdated);
        method_6033(method_6063());
    }

    public static class_5132.class_5133 method_26827() {
        return class_5132.method_26861().method_26867(class_5134.field_23716).method_26867(class_5134.field_23718).method_26867(class_5134.field_23719).method_26867(class_5134.field_23724);
    }
    private void onAttributeUpdated(class_1324 instance) {
        if (instance.method_6198() == class_5134.field_23716 && health > method_6063()) method_6033(method_6063());
    }
    public class_5131 method_6127() { return attributes; }
    public class_1324 method_5996(class_6880<class_1320> attribute) { return attributes.method_45329(attribute); }
    public double method_45325(class_6880<class_1320> attribute) { return attributes.method_26852(attribute); }
    public float method_6032() { return health; }
    public float method_6063() { return (float) method_45325(class_5134.field_23716); }
    public void method_6033(float health) { this.health = Math.max(0, Math.min(method_6063(), health)); }
    public boolean method_29504() { return health <= 0; }
    @Override public boolean method_5805() { return !method_31481() && health > 0; }

    public boolean method_5643(class_1282 source, float amount) {
        if (method_37908().field_9236 || method_29504() || amount <= 0) return false;
        if (this instanceof class_1657 p && p.method_7337()) return false;
        // Damage lowers health by the full amount here; the game also applies invulnerability
        // frames, armor, resistance and absorption first.
        method_6033(health - amount);
        if (method_29504()) {
            if (this instanceof class_3222 player && !net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents.ALLOW_DEATH.invoker().allowDeath(player, source, amount)) {
                method_6033(1.0f);
                return false;
            }
            method_6078(source);
        }
        return true;
    }

    public void method_6078(class_1282 source) {
        if (method_31481() || field_6272) return;
        field_6272 = true;
        if (method_37908() instanceof class_3218) method_16078();
    }
    protected void method_16078() {}

    @Override
    public void method_5773() {
        super.method_5773();
        activeStatusEffects.values().removeIf(e -> !e.tickDown());
        // The game removes a dead mob 20 ticks after its death; players wait for their respawn.
        if (method_29504() && !(this instanceof class_1657) && ++field_6213 >= 20) method_5650(class_5529.field_26998);
    }

    public boolean method_6092(class_1293 effect) {
        class_1293 old = activeStatusEffects.get(effect.method_5579());
        // An effect of equal or higher level replaces the old one outright here; the game merges
        // them, keeping the longer duration and storing a weaker effect as hidden.
        if (old != null && old.method_5578() > effect.method_5578()) return false;
        activeStatusEffects.put(effect.method_5579(), effect);
        return true;
    }
    public boolean method_6059(class_6880<class_1291> effect) { return activeStatusEffects.containsKey(effect); }
    public Collection<class_1293> method_6026() { return activeStatusEffects.values(); }
    public boolean method_6016(class_6880<class_1291> effect) { return activeStatusEffects.remove(effect) != null; }
    public boolean method_6012() {
        boolean any = !activeStatusEffects.isEmpty();
        activeStatusEffects.clear();
        return any;
    }

    @Override
    public void method_5652(class_2487 nbt) {
        nbt.method_10548("Health", health);
        nbt.method_10566("attributes", attributes.method_26855());
        class_2499 effects = new class_2499();
        for (class_1293 e : activeStatusEffects.values()) effects.add(e.method_5582());
        nbt.method_10566("active_effects", effects);
    }
    @Override
    public void method_5749(class_2487 nbt) {
        attributes.method_26850(nbt.method_10554("attributes", 10));
        if (nbt.method_10545("Health")) method_6033(nbt.method_10583("Health"));
        class_2499 effects = nbt.method_10554("active_effects", 10);
        activeStatusEffects.clear();
        for (int i = 0; i < effects.size(); i++) { class_1293 e = class_1293.method_5583(effects.method_10602(i)); if (e != null) activeStatusEffects.put(e.method_5579(), e); }
    }
}
