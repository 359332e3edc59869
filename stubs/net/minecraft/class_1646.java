// Stand-in for Minecraft 1.21.1's VillagerEntity (class_1646), for running the mod without the game.
package net.minecraft;

public class class_1646 extends class_1296 {
    private class_1916 offers;
    private class_1657 customer;

    public class_1646(class_1299<? extends class_1646> type, class_1937 world) { super(type, world); }
    public class_1916 method_8264() { if (offers == null) offers = new class_1916(); return offers; }
    public void method_8259(class_1657 customer) { this.customer = customer; }

    // The game opens the trade screen for a player when the villager has offers (reputation price changes are not kept).
    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        if (!method_5805() || customer != null || method_8264().isEmpty()) return super.method_5992(player, hand);
        if (!method_37908().field_9236) method_8259(player);
        return class_1269.method_29236(method_37908().field_9236);
    }
}
