// Stand-in for Minecraft 1.21.1's client Main, for running the mod without the game: opens a world and reads commands.
package net.minecraft.client.main;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import net.fabricmc.loader.impl.StandInLauncher;
import net.minecraft.class_1132;
import net.minecraft.class_310;
import net.minecraft.class_3222;

public class Main {
    // Loads the mod, starts the client and an integrated server on worldFolder, and joins the player.
    public static class_310 startGame(Path worldFolder) {
        StandInLauncher.invokeEntrypoints();
        class_310 client = new class_310(worldFolder.toAbsolutePath().getParent());
        client.method_41735().method_57784(worldFolder.getFileName().toString(), () -> {});
        return client;
    }

    // Each line of standard input is a command typed by the player; "stop" (or the end of input) saves and exits.
    public static void main(String[] args) throws IOException {
        // The first argument here is a world folder, unlike the game's Main, which parses named
        // options.
        Path folder = Path.of(args.length > 0 ? args[0] : "run/world");
        class_310 client = startGame(folder);
        class_1132 server = client.method_1576();
        if (server == null) { System.out.println("Could not open world " + folder + "."); System.exit(1); }
        System.out.println("Joined world " + folder + " as Player.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.startsWith("/")) line = line.substring(1);
            if (line.isEmpty()) continue;
            if (line.equals("stop")) break;
            class_3222 player = server.method_3760().method_14571().get(0);
            try { server.method_3734().method_9235().execute(line, player.method_5671()); }
            catch (CommandSyntaxException e) { System.out.println(e.getMessage()); }
        }
        server.method_3747(true);
        System.exit(0);
    }
}
