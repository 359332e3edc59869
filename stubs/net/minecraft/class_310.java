// Stand-in for Minecraft 1.21.1's MinecraftClient (class_310), for running the mod without the game.
package net.minecraft;

import java.nio.file.Path;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
    private static class_310 instance;
    static final int WINDOW_WIDTH = 320, WINDOW_HEIGHT = 240; // scaled window size
    public class_746 field_1724;
    public class_638 field_1687;
    public class_437 field_1755;
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    private final class_1144 soundManager = new class_1144();
    private final class_1142 musicTracker = new class_1142(this);
    private final class_898 field_1731 = new class_898();
    private final Path savesFolder;
    class_634 networkHandler;
    private class_1132 server;

    public class_310(Path savesFolder) { this.savesFolder = savesFolder; instance = this; }
    public static class_310 method_1551() { return instance; }
    public class_1144 method_1483() { return soundManager; }
    public class_1142 method_1538() { return musicTracker; }
    public class_898 method_1561() { return field_1731; }
    public class_634 method_1562() { return networkHandler; }
    public class_1132 method_1576() { return server; }
    public void setServer(class_1132 server) { this.server = server; }
    public class_7196 method_41735() { return new class_7196(this, savesFolder); }
    /**
     * The task runs at once on whichever thread calls this, unlike the game, which queues a task
     * from another thread for the client thread.
     */
    public void execute(Runnable task) { task.run(); }

    /**
     * A null screen leaves no screen open in this stub, unlike the game, which opens the title
     * screen when there is no world and the death screen when the player is dead.
     */
    public void method_1507(class_437 screen) {
        if (field_1755 != null) field_1755.method_25432();
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, WINDOW_WIDTH, WINDOW_HEIGHT);
    }

    public void method_1574() {
        if (field_1755 != null) field_1755.method_25393();
        // Only END_CLIENT_TICK fires here; the game also fires START_CLIENT_TICK at the start of
        // its tick.
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    public void method_56134(class_437 screen) {
        class_1132 s = server;
        server = null;
        if (s != null) s.method_3747(true);
        field_1724 = null;
        field_1687 = null;
        networkHandler = null;
        method_1507(screen);
    }

    // Stand-in input: what the keyboard and mouse callbacks do in the game.
    public void pressKey(int glfwKey) {
        if (field_1755 != null) field_1755.method_25404(glfwKey, 0, 0);
        else class_304.method_1420(class_3675.method_15985(glfwKey, 0));
    }
    public void typeChar(char chr) { if (field_1755 != null) field_1755.method_25400(chr, 0); }
    public void clickMouse(double x, double y) { if (field_1755 != null) field_1755.method_25402(x, y, 0); }
}
