// Stand-in for Minecraft 1.21.1's Util (class_156), for running the mod without the game.
package net.minecraft;


public final class class_156 {
	public static long method_658() { return System.nanoTime() / 1000000L; }
}
