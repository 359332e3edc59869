// Stand-in for Minecraft 1.21.1's HealthUpdateS2CPacket (class_2749), for running the mod without the game.
package net.minecraft;

public class class_2749 implements class_2596<Object> {
	private final float health, saturation;
	private final int food;
	public class_2749(float health, int food, float saturation) { this.health = health; this.food = food; this.saturation = saturation; }
}
