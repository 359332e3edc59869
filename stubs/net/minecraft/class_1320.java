// Stand-in for Minecraft 1.21.1's EntityAttribute (class_1320), for running the mod without the game.
package net.minecraft;

public class class_1320 {
    private final String translationKey;
    private final double fallback, min, max;
    public class_1320(String translationKey, double fallback, double min, double max) { this.translationKey = translationKey; this.fallback = fallback; this.min = min; this.max = max; }
    public double method_6169() { return fallback; }
    public double method_6165(double value) { return Double.isNaN(value) ? min : Math.max(min, Math.min(max, value)); }
}
