// Stand-in for Minecraft 1.21.1's IntegratedServer (class_1132), for running the mod without the game.
package net.minecraft;

import java.nio.file.Path;
import net.minecraft.server.MinecraftServer;

public class class_1132 extends MinecraftServer {
    private final class_310 field_5518;
    // Stand-in constructor: the game's takes the server thread, the level storage session, data packs and more.
    public class_1132(class_310 client, Path worldFolder) { super(worldFolder); this.field_5518 = client; }
}
