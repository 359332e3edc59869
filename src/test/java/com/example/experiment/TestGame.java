/*
 * Keeps one game for all tests and reaches its server, first player and overworld, with helpers to
 * spawn an entity, deal a hit and run a command as that player. Every helper goes through the
 * synchronized client(), so any of them may first start a fresh game in a new temp folder.
 */
package com.example.experiment;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_1132;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.client.main.Main;

// The game as the run command starts it (mod loaded by the launcher), shared by the tests; reopened when a test stopped it.
public final class TestGame {
    public static Path folder;
    private static class_310 client;

    /**
     * Starts over when no client is cached, when method_1576 gives null, or when method_3750 on
     * that result is true.
     */
    public static synchronized class_310 client() {
        if (client == null || client.method_1576() == null || client.method_1576().method_3750()) {
            try {
                // Only the temp directory is created; the world path under it is resolved, not
                // made.
                folder = Files.createTempDirectory("experiment").resolve("world");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            client = Main.startGame(folder);
            client.method_1507(null);
        }
        return client;
    }

    public static class_1132 server() { return client().method_1576(); }
    /**
     * get(0) throws IndexOutOfBoundsException when no player is listed.
     */
    public static class_3222 player() { return server().method_3760().method_14571().get(0); }
    public static class_3218 overworld() { return server().method_30002(); }

    public static <T extends class_1297> T spawn(class_3218 world, class_1299<T> type, double x, double y, double z) {
        T entity = type.method_5883(world);
        entity.method_5808(x, y, z, 0, 0);
        world.method_8649(entity);
        return entity;
    }

    public static void kill(class_1309 victim, class_1297 attacker) {
        victim.method_5643(new class_1282(attacker), Float.MAX_VALUE);
    }

    public static void command(String line) throws Exception {
        server().method_3734().method_9235().execute(line, player().method_5671());
    }
}
