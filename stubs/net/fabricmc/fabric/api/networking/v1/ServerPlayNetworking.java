// Stand-in for Fabric API's ServerPlayNetworking: server receivers, and payloads sent to the client of this process.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
	private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();
	private ServerPlayNetworking() {}

	public static synchronized <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
		return RECEIVERS.putIfAbsent(id, handler) == null;
	}

	// The payload reaches the client only when that client's player is this player.
	public static void send(class_3222 player, class_8710 payload) {
		class_8710 received = PayloadTypeRegistry.playS2C().transfer(payload);
		class_310 client = class_310.method_1551();
		if (client != null && client.field_1724 != null && client.field_1724.method_5667().equals(player.method_5667())) ClientPlayNetworking.receive(client, received);
	}

	public static PacketSender getSender(class_3222 player) { return payload -> send(player, payload); }

	// Stand-in plumbing: the server side of the connection hands a payload from the client to its receiver.
	@SuppressWarnings("unchecked")
	public static void receive(class_3222 player, class_8710 payload) {
		PlayPayloadHandler<class_8710> handler;
		synchronized (ServerPlayNetworking.class) { handler = (PlayPayloadHandler<class_8710>) RECEIVERS.get(payload.method_56479()); }
		if (handler != null) handler.receive(payload, new Ctx(player, player.field_13995));
	}

	private record Ctx(class_3222 player, MinecraftServer server) implements Context {}
	public interface Context { class_3222 player(); MinecraftServer server(); }
	@FunctionalInterface public interface PlayPayloadHandler<T extends class_8710> { void receive(T payload, Context context); }
}
