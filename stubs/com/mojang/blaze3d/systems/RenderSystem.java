// Stand-in for Minecraft 1.21.1's RenderSystem (com.mojang.blaze3d.systems), for running the mod without the game. Nothing is drawn.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    private RenderSystem() {}
    public static void enableBlend() {}
    public static void disableBlend() {}
    public static void setShaderColor(float red, float green, float blue, float alpha) {}
}
