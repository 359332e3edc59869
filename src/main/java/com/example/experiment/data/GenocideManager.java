/*
 * Holds fixed tables and formulas: per-mob kill quotas, EXP thresholds for LV 1 to 20, max HP per
 * level, and the EXP an entity is worth.
 */
package com.example.experiment.data;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_1309;

public class GenocideManager {
    // 種族ごとの絶滅ノルマ (JournalTab はこの順でページをめくる)
    public static final Map<String, Integer> EXTERMINATION_QUOTAS;

    // Undertale の LV 表: LV(i + 2) に必要な累計 EXP
    private static final int[] LV_EXP = {10, 30, 70, 120, 200, 300, 500, 800, 1200, 1700, 2500, 3500, 5000, 7000, 10000, 15000, 25000, 50000, 99999};

    static {
        Map<String, Integer> quotas = new LinkedHashMap<>();
        String[] mobs = {"minecraft:zombie", "minecraft:skeleton", "minecraft:spider", "minecraft:creeper", "minecraft:slime",
                "minecraft:witch", "minecraft:cave_spider", "minecraft:drowned", "minecraft:husk", "minecraft:stray",
                "minecraft:phantom", "minecraft:vindicator", "minecraft:pillager", "minecraft:ravager", "minecraft:evoker",
                "minecraft:vex", "minecraft:warden", "minecraft:elder_guardian", "minecraft:guardian", "minecraft:breeze", "minecraft:bogged",
                "minecraft:zombified_piglin", "minecraft:piglin", "minecraft:piglin_brute", "minecraft:ghast",
                "minecraft:magma_cube", "minecraft:blaze", "minecraft:wither_skeleton", "minecraft:wither",
                "minecraft:shulker", "minecraft:ender_dragon"};
        for (String mob : mobs) {
            boolean boss = mob.equals("minecraft:warden") || mob.equals("minecraft:elder_guardian")
                    || mob.equals("minecraft:wither") || mob.equals("minecraft:ender_dragon");
            // The four listed bosses get a quota of 1, every other mob 20.
            quotas.put(mob, boss ? 1 : 20);
        }
        EXTERMINATION_QUOTAS = Collections.unmodifiableMap(quotas);
    }

    public static int calculateLV(int exp) {
        int lv = 1;
        while (lv < 20 && exp >= LV_EXP[lv - 1]) lv++;
        return lv;
    }

    // -1 は最大レベル到達
    public static int getRequiredExpForNext(int lv) {
        // Gives the cumulative total, not the remainder: LV 4 needs 120; an lv below 1 is treated
        // as LV 1.
        return lv >= 20 ? -1 : LV_EXP[Math.max(1, lv) - 1];
    }

    public static double getMaxHpForLV(int lv) {
        // LV 1 gets 20 and LV 19 gets 92, then LV 20 jumps to 99.
        return lv >= 20 ? 99 : 16 + 4 * lv;
    }

    public static int getExpReward(class_1309 entity) {
        // Truncated, with a floor of 1: a method_6063 value of 20 gives 200, and 0.05 gives 1.
        return Math.max(1, (int) (entity.method_6063() * 10));
    }
}
