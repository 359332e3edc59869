// Stand-in for Minecraft 1.21.1's MobEntity (class_1308), for running the mod without the game.
package net.minecraft;

public class class_1308 extends class_1309 {
    protected final class_1355 field_6201 = new class_1355();
    protected final class_1355 field_6185 = new class_1355();
    private class_1309 target;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        if (world != null && !world.field_9236) method_5959();
    }
    protected void method_5959() {}
    public static class_5132.class_5133 method_26828() { return method_26827().method_26867(class_5134.field_23717); }

    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason, class_1315 entityData) { return entityData; }
    @Override public void method_5773() { super.method_5773(); }
    public class_1309 method_5968() { return target; }
    public void method_5980(class_1309 target) { this.target = target; }
    public class_1269 method_5992(class_1657 player, class_1268 hand) { return class_1269.field_5811; }

    public static boolean method_20636(class_1299<? extends class_1308> type, class_1936 world, class_3730 spawnReason, class_2338 pos, class_5819 random) {
        // The block below is only checked for being solid; the game asks that block whether it
        // allows spawning of this type.
        return spawnReason == class_3730.field_16469 || world.method_8320(pos.method_10074()).method_26212(world, pos.method_10074());
    }
}
