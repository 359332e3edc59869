// Stand-in for Minecraft 1.21.1's ExperienceBarUpdateS2CPacket (class_2748), for running the mod without the game.
package net.minecraft;

public class class_2748 implements class_2596<Object> {
	private final float barProgress;
	private final int experience, experienceLevel;
	public class_2748(float barProgress, int experience, int experienceLevel) { this.barProgress = barProgress; this.experience = experience; this.experienceLevel = experienceLevel; }
}
