// Stand-in for Fabric API's PayloadTypeRegistry: the codec of each payload id, per direction.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class PayloadTypeRegistry<B extends class_2540> {
	private static final PayloadTypeRegistry<class_9129> PLAY_S2C = new PayloadTypeRegistry<>("play s2c"), PLAY_C2S = new PayloadTypeRegistry<>("play c2s");
	private final String name;
	private final Map<class_8710.class_9154<?>, class_9139<? super B, ?>> codecs = new HashMap<>();
	private PayloadTypeRegistry(String name) { this.name = name; }
	public static PayloadTypeRegistry<class_9129> playS2C() { return PLAY_S2C; }
	public static PayloadTypeRegistry<class_9129> playC2S() { return PLAY_C2S; }

	public synchronized <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<? super B, T> codec) {
		if (codecs.containsKey(id)) throw new IllegalArgumentException("Packet type " + id + " is already registered in " + name);
		codecs.put(id, codec);
	}

	// Stand-in lookup: the codec registered for an id, or null.
	public synchronized class_9139<? super B, ?> getCodec(class_8710.class_9154<?> id) { return codecs.get(id); }

	// Stand-in plumbing: what the other side reads, i.e. the payload encoded into a fresh buffer and decoded back.
	@SuppressWarnings("unchecked")
	public class_8710 transfer(class_8710 payload) {
		class_9139<class_9129, class_8710> codec = (class_9139<class_9129, class_8710>) getCodec(payload.method_56479());
		if (codec == null) throw new IllegalArgumentException("Payload " + payload.method_56479() + " is not registered in " + name);
		class_9129 buf = new class_9129();
		codec.encode(buf, payload);
		class_8710 read = codec.decode(buf);
		if (buf.readableBytes() > 0) throw new IllegalStateException("Payload " + payload.method_56479() + " was larger than I expected, found " + buf.readableBytes() + " bytes extra");
		return read;
	}
}
