// Stand-in for Minecraft 1.21.1's PacketCodec (class_9139), for running the mod without the game.
package net.minecraft;

import com.mojang.datafixers.util.Function6;
import java.util.function.Function;

/**
 * Only the static factories are here. The game's default combinators, such as xmap, dispatch and
 * collect, are absent, so a codec here can be built but not derived from another.
 */
public interface class_9139<B, V> extends class_9141<B, V>, class_9142<B, V> {
	static <B, V> class_9139<B, V> method_56437(class_9142<B, V> encoder, class_9141<B, V> decoder) {
		return new class_9139<B, V>() {
			@Override public V decode(B buf) { return decoder.decode(buf); }
			@Override public void encode(B buf, V value) { encoder.encode(buf, value); }
		};
	}
	static <B, V> class_9139<B, V> method_56438(class_9143<B, V> encoder, class_9141<B, V> decoder) {
		return method_56437((buf, value) -> encoder.encode(value, buf), decoder);
	}
	static <B, C, T1> class_9139<B, C> method_56434(class_9139<? super B, T1> c1, Function<C, T1> f1, Function<T1, C> to) {
		return method_56437((buf, v) -> c1.encode(buf, f1.apply(v)), buf -> to.apply(c1.decode(buf)));
	}
	static <B, C, T1, T2, T3, T4, T5, T6> class_9139<B, C> method_58025(class_9139<? super B, T1> c1, Function<C, T1> f1,
			class_9139<? super B, T2> c2, Function<C, T2> f2, class_9139<? super B, T3> c3, Function<C, T3> f3,
			class_9139<? super B, T4> c4, Function<C, T4> f4, class_9139<? super B, T5> c5, Function<C, T5> f5,
			class_9139<? super B, T6> c6, Function<C, T6> f6, Function6<T1, T2, T3, T4, T5, T6, C> to) {
		return method_56437((buf, v) -> {
			c1.encode(buf, f1.apply(v)); c2.encode(buf, f2.apply(v)); c3.encode(buf, f3.apply(v));
			c4.encode(buf, f4.apply(v)); c5.encode(buf, f5.apply(v)); c6.encode(buf, f6.apply(v));
		}, buf -> {
			T1 t1 = c1.decode(buf); T2 t2 = c2.decode(buf); T3 t3 = c3.decode(buf);
			T4 t4 = c4.decode(buf); T5 t5 = c5.decode(buf); T6 t6 = c6.decode(buf);
			return to.apply(t1, t2, t3, t4, t5, t6);
		});
	}
}
