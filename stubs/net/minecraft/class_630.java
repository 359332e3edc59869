// Stand-in for Minecraft 1.21.1's ModelPart (class_630): nothing is drawn here, so a part holds no cuboids.
package net.minecraft;

public final class class_630 {}
