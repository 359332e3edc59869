// Stand-in for Minecraft 1.21.1's ActionResult (class_1269), for running the mod without the game.
package net.minecraft;

public enum class_1269 {
	field_5812, field_21466, field_5811;
	public static class_1269 method_29236(boolean swingHand) { return swingHand ? field_5812 : field_21466; }
}
