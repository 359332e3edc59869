// Stand-in for Minecraft 1.21.1's ClientPlayNetworkHandler (class_634), for running the mod without the game.
package net.minecraft;

public class class_634 extends class_8673 {
    public class_634(class_310 client) {
        super(client);
        client.networkHandler = this;
    }
    // Stand-in: the client side of the game's DeathMessageS2CPacket for the client's own player.
    public void onPlayerDeath(class_2561 message) { field_45588.method_1507(new class_418(message, false)); }
    // Stand-in: the client side of GameStateChangeS2CPacket GAME_WON (the player left the End through the exit portal).
    public void onGameWon(boolean showCredits) {
        if (!showCredits) { method_52787(new class_2799(class_2799.class_2800.field_12774)); return; }
        field_45588.method_1507(new class_445(true, () -> {
            method_52787(new class_2799(class_2799.class_2800.field_12774));
            field_45588.method_1507(null);
        }));
    }
    // What the game's onPlayerRespawn does: a new client player for the respawned server player; the death screen closes.
    protected void onPlayerRespawn(class_3222 player) {
        class_310 client = field_45588;
        class_3218 world = player.method_51469();
        if (client.field_1724 != null) client.field_1724.method_31472();
        if (client.field_1687 == null || !client.field_1687.method_27983().equals(world.method_27983()))
            client.field_1687 = new class_638(world.method_27983(), world.method_30349());
        class_746 clientPlayer = new class_746(client.field_1687, player.method_5477().getString());
        clientPlayer.method_5826(player.method_5667());
        clientPlayer.method_5808(player.method_23317(), player.method_23318(), player.method_23321(), player.method_36454(), player.method_36455());
        client.field_1687.method_8649(clientPlayer);
        client.field_1724 = clientPlayer;
        if (client.field_1755 instanceof class_418) client.method_1507(null);
    }
}
