/*
 * Wraps one String, customName, in a record tied to a static ID built from "experiment" and
 * "create_save_point". CODEC carries that string into and out of the record, and method_56479
 * returns the shared ID.
 */
package com.example.experiment.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record CreateSavePointPayload(String customName) implements class_8710 {
    public static final class_8710.class_9154<CreateSavePointPayload> ID = new class_8710.class_9154<>(
            class_2960.method_60655("experiment", "create_save_point"));

    /**
     * Uses class_9135.field_48554 for the String component; the value is passed through unchanged,
     * since the record does no check for null or empty names.
     */
    public static final class_9139<class_9129, CreateSavePointPayload> CODEC = class_9139.method_56434(
            class_9135.field_48554, CreateSavePointPayload::customName,
            CreateSavePointPayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
