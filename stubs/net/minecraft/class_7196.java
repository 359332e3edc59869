// Stand-in for Minecraft 1.21.1's IntegratedServerLoader (class_7196), for running the mod without the game.
package net.minecraft;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import java.nio.file.Path;

public class class_7196 {
    private final class_310 field_37914;
    private final Path savesFolder;

    // Stand-in constructor: the game's takes the level storage; here the saves folder.
    public class_7196(class_310 client, Path savesFolder) { this.field_37914 = client; this.savesFolder = savesFolder; }

    // Opens the world folder levelName in an integrated server and joins the player "Player" on both sides.
    public void method_57784(String levelName, Runnable onCancel) {
        class_1132 server;
        try { server = new class_1132(field_37914, savesFolder.resolve(levelName)); }
        catch (RuntimeException e) { e.printStackTrace(); onCancel.run(); return; }
        field_37914.setServer(server);
        class_3222 player = server.method_3760().connectPlayer("Player");
        class_3218 world = player.method_51469();
        field_37914.field_1687 = new class_638(world.method_27983(), world.method_30349());
        class_746 clientPlayer = new class_746(field_37914.field_1687, "Player");
        clientPlayer.method_5826(player.method_5667());
        clientPlayer.method_5808(player.method_23317(), player.method_23318(), player.method_23321(), player.method_36454(), player.method_36455());
        field_37914.field_1687.method_8649(clientPlayer);
        field_37914.field_1724 = clientPlayer;
        field_37914.method_1561().reload();
        class_634 handler = new class_634(field_37914);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.field_13987, ServerPlayNetworking.getSender(player), server);
        ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(handler, ClientPlayNetworking.getSender(), field_37914);
    }
}
