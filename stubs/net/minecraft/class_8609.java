// Stand-in for Minecraft 1.21.1's ServerCommonNetworkHandler (class_8609), for running the mod without the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.MinecraftServer;

public abstract class class_8609 {
    protected final MinecraftServer field_45012;
    // Stand-in: there is no connection; the packets sent to the client are kept here.
    public final List<class_2596> sentPackets = new ArrayList<>();

    protected class_8609(MinecraftServer server) { this.field_45012 = server; }
    public void method_14364(class_2596 packet) { sentPackets.add(packet); }
}
