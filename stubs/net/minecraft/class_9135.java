// Stand-in for Minecraft 1.21.1's PacketCodecs (class_9135), for running the mod without the game.
package net.minecraft;

import java.util.Map;
import java.util.function.IntFunction;

public interface class_9135 {
	/**
	 * These codecs are typed on class_2540 here, while the game's primitive codecs take any Netty
	 * ByteBuf.
	 */
	class_9139<class_2540, Boolean> field_48547 = class_9139.method_56437(class_2540::method_52964, class_2540::readBoolean);
	class_9139<class_2540, Integer> field_49675 = class_9139.method_56437(class_2540::method_53002, class_2540::readInt);
	class_9139<class_2540, String> field_48554 = class_9139.method_56437(class_2540::method_10814, class_2540::method_19772);
	static <B extends class_2540, K, V, M extends Map<K, V>> class_9139<B, M> method_56377(IntFunction<? extends M> factory, class_9139<? super B, K> keyCodec, class_9139<? super B, V> valueCodec) {
		return class_9139.method_56437((buf, map) -> {
			buf.method_10804(map.size());
			map.forEach((k, v) -> { keyCodec.encode(buf, k); valueCodec.encode(buf, v); });
		}, buf -> {
			int size = buf.method_10816();
			M map = factory.apply(Math.min(size, 65536));
			for (int i = 0; i < size; i++) map.put(keyCodec.decode(buf), valueCodec.decode(buf));
			return map;
		});
	}
}
