// Stand-in for Minecraft 1.21.1's CommandRegistryAccess (class_7157), for running the mod without the game (no argument types need it here).
package net.minecraft;

public interface class_7157 {}
