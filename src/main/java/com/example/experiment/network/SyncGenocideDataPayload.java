/*
 * Builds the payload registered under "experiment:sync_genocide_data". It carries a level, an exp
 * value, three string-to-int maps and an aborted flag. A single composed codec lists each
 * component's codec with its accessor and hands the decoded values to the canonical constructor.
 * The order of pairs in the codec therefore fixes both the order on the wire and the order of the
 * constructor arguments.
 */
package com.example.experiment.network;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record SyncGenocideDataPayload(int lv, int exp, Map<String, Integer> kills,
        Map<String, Integer> globalReputation, Map<String, Integer> globalKills,
        boolean aborted) implements class_8710 {
    public static final class_8710.class_9154<SyncGenocideDataPayload> ID = new class_8710.class_9154<>(
            class_2960.method_60655("experiment", "sync_genocide_data"));

    /**
     * The pairs are encoded in the order listed here and decoded in that order before being passed
     * to the constructor. Each map is rebuilt through HashMap::new, so a decoded map is a fresh
     * mutable HashMap whatever map type was encoded. Reordering the pairs without reordering the
     * record components would feed decoded values into the wrong constructor parameters.
     */
    public static final class_9139<class_9129, SyncGenocideDataPayload> CODEC = class_9139.method_58025(
            class_9135.field_49675, SyncGenocideDataPayload::lv,
            class_9135.field_49675, SyncGenocideDataPayload::exp,
            class_9135.method_56377(HashMap::new, class_9135.field_48554, class_9135.field_49675),
            SyncGenocideDataPayload::kills,
            class_9135.method_56377(HashMap::new, class_9135.field_48554, class_9135.field_49675),
            SyncGenocideDataPayload::globalReputation,
            class_9135.method_56377(HashMap::new, class_9135.field_48554, class_9135.field_49675),
            SyncGenocideDataPayload::globalKills,
            class_9135.field_48547, SyncGenocideDataPayload::aborted,
            SyncGenocideDataPayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
