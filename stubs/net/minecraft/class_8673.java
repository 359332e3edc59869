// Stand-in for Minecraft 1.21.1's ClientCommonNetworkHandler (class_8673), for running the mod without the game.
package net.minecraft;

public abstract class class_8673 {
    protected final class_310 field_45588;

    protected class_8673(class_310 client) { field_45588 = client; }

    // The packet goes straight to the integrated server, which handles it as its play network handler does.
    public void method_52787(class_2596 packet) {
        class_1132 server = field_45588.method_1576();
        if (server == null || field_45588.field_1724 == null) return;
        class_3324 players = server.method_3760();
        class_3222 player = players.method_14602(field_45588.field_1724.method_5667());
        if (player == null) return;
        if (packet instanceof class_2799 status && status.method_12119() == class_2799.class_2800.field_12774) {
            class_3222 respawned;
            // Unlike the game's server handler, this triggers no changed-dimension advancement
            // criterion.
            if (player.field_13989) {
                player.field_13989 = false;
                respawned = players.method_14556(player, true, class_1297.class_5529.field_27002);
            } else {
                if (player.method_6032() > 0.0f) return;
                respawned = players.method_14556(player, false, class_1297.class_5529.field_26998);
            }
            onPlayerRespawn(respawned);
        }
    }
    protected void onPlayerRespawn(class_3222 player) {}
}
