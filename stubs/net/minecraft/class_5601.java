// Stand-in for Minecraft 1.21.1's EntityModelLayer (class_5601): nothing is drawn here, so a layer names no model.
package net.minecraft;

public final class class_5601 {}
