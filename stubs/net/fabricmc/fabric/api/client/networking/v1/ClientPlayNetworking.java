// Stand-in for Fabric API's ClientPlayNetworking: client receivers, and payloads sent to the integrated server.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1132;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_746;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
	private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();
	private ClientPlayNetworking() {}

	public static synchronized <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
		return RECEIVERS.putIfAbsent(id, handler) == null;
	}

	// Goes to the server player whose UUID is the client player's.
	public static void send(class_8710 payload) {
		class_310 client = class_310.method_1551();
		class_1132 server = client == null ? null : client.method_1576();
		if (server == null || client.field_1724 == null) throw new IllegalStateException("Cannot send packets when not in game!");
		class_8710 received = PayloadTypeRegistry.playC2S().transfer(payload);
		// Delivered at once on the calling thread, unlike Fabric, which sends through the
		// connection; with no matching UUID the payload is silently dropped.
		for (class_3222 player : server.method_3760().method_14571())
			if (player.method_5667().equals(client.field_1724.method_5667())) { ServerPlayNetworking.receive(player, received); return; }
	}

	public static PacketSender getSender() { return ClientPlayNetworking::send; }

	// Stand-in plumbing: the client side of the connection hands a payload from the server to its receiver.
	@SuppressWarnings("unchecked")
	public static void receive(class_310 client, class_8710 payload) {
		PlayPayloadHandler<class_8710> handler;
		synchronized (ClientPlayNetworking.class) { handler = (PlayPayloadHandler<class_8710>) RECEIVERS.get(payload.method_56479()); }
		if (handler != null) handler.receive(payload, new Ctx(client, client.field_1724));
	}

	private record Ctx(class_310 client, class_746 player) implements Context {}
	public interface Context { class_310 client(); class_746 player(); }
	@FunctionalInterface public interface PlayPayloadHandler<T extends class_8710> { void receive(T payload, Context context); }
}
