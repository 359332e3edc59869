// Stand-in for Minecraft 1.21.1's SoundCategory (class_3419), for running the mod without the game.
package net.minecraft;

public enum class_3419 {
	field_15250("master"), field_15253("music"), field_15245("block"), field_15248("player");
	private final String field_15249;
	class_3419(String name) { this.field_15249 = name; }
}
