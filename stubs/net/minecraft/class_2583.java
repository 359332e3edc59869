// Stand-in for Minecraft 1.21.1's Style (class_2583), for running the mod without the game.
package net.minecraft;

import java.util.Objects;

public final class class_2583 {
	public static final class_2583 field_24360 = new class_2583(null);
	private final class_2960 font;
	private class_2583(class_2960 font) { this.font = font; }
	public class_2583 method_27704(class_2960 font) { return new class_2583(font); }
	/**
	 * Only the font counts here, unlike the game's full Style.
	 */
	@Override public boolean equals(Object o) { return o instanceof class_2583 s && Objects.equals(font, s.font); }
	@Override public int hashCode() { return Objects.hashCode(font); }
}
