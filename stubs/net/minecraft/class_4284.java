// Stand-in for Minecraft 1.21.1's DataFixTypes (class_4284), for running the mod without the game (no data fixing here).
package net.minecraft;

public enum class_4284 {}
