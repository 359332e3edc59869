// Stand-in for Fabric API's EventFactory: array-backed events whose invoker is rebuilt on each registration.
package net.fabricmc.fabric.api.event;

import java.lang.reflect.Array;
import java.util.function.Function;

/**
 * Each registration copies listeners into a one-longer array and rebuilds the invoker over it.
 */
public final class EventFactory {
	private EventFactory() {}

	@SuppressWarnings("unchecked")
	public static <T> Event<T> createArrayBacked(Class<? super T> type, Function<T[], T> invokerFactory) {
		return new Event<T>() {
			private T[] listeners = (T[]) Array.newInstance(type, 0);
			{ invoker = invokerFactory.apply(listeners); }
			@Override public synchronized void register(T listener) {
				if (listener == null) throw new NullPointerException("Tried to register a null listener");
				T[] next = (T[]) Array.newInstance(type, listeners.length + 1);
				System.arraycopy(listeners, 0, next, 0, listeners.length);
				next[listeners.length] = listener;
				listeners = next;
				invoker = invokerFactory.apply(next);
			}
		};
	}
}
