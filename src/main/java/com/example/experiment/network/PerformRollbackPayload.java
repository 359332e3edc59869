/*
 * Wraps one boolean, initialSave, in a record tied to a static ID built from "experiment" and
 * "perform_rollback". CODEC carries that boolean into and out of the record, and method_56479
 * returns the shared ID.
 */
package com.example.experiment.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record PerformRollbackPayload(boolean initialSave) implements class_8710 {
    public static final class_8710.class_9154<PerformRollbackPayload> ID = new class_8710.class_9154<>(
            class_2960.method_60655("experiment", "perform_rollback"));

    public static final class_9139<class_9129, PerformRollbackPayload> CODEC = class_9139.method_56434(
            class_9135.field_48547, PerformRollbackPayload::initialSave,
            PerformRollbackPayload::new);

    /**
     * Returns the same static ID for every instance, whatever initialSave holds, so both flag
     * values share one identifier and differ only in the encoded boolean.
     */
    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
