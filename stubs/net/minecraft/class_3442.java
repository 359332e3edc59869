// Stand-in for Minecraft 1.21.1's ServerStatHandler (class_3442): custom stats read from / saved to the player's stats JSON file.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import net.minecraft.server.MinecraftServer;

public class class_3442 extends class_3469 {
	private final MinecraftServer field_15308;
	private final File field_15305;
	public class_3442(MinecraftServer server, File file) {
		this.field_15308 = server;
		this.field_15305 = file;
		if (file != null && file.isFile()) {
			try {
				JsonObject stats = JsonParser.parseString(Files.readString(file.toPath(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("stats");
				JsonObject custom = stats == null ? null : stats.getAsJsonObject("minecraft:custom");
				if (custom != null) for (Map.Entry<String, com.google.gson.JsonElement> e : custom.entrySet()) {
					class_2960 id = class_7923.field_41183.method_10223(class_2960.method_60654(e.getKey()));
					if (id != null) field_15431.put(class_3468.field_15419.method_14956(id), e.getValue().getAsInt());
				}
			} catch (IOException | RuntimeException e) {
				System.err.println("Couldn't read statistics file " + file + ": " + e);
			}
		}
	}
	public void method_14912() {
		if (field_15305 == null) return;
		JsonObject custom = new JsonObject();
		// Only custom stats are written here, and only those are read back in the constructor,
		// unlike the game, which saves and loads every stat type.
		field_15431.forEach((stat, value) -> { if (stat.method_14949() == class_3468.field_15419) custom.addProperty(stat.method_14951().toString(), value); });
		JsonObject stats = new JsonObject();
		stats.add("minecraft:custom", custom);
		JsonObject root = new JsonObject();
		root.add("stats", stats);
		root.addProperty("DataVersion", 3955);
		try {
			if (field_15305.getParentFile() != null) field_15305.getParentFile().mkdirs();
			Files.writeString(field_15305.toPath(), root.toString(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			System.err.println("Couldn't save stats to " + field_15305 + ": " + e);
		}
	}
}
