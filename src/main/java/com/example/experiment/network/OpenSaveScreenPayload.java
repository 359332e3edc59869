/*
 * Builds the network payload registered under "experiment:open_save_screen". It carries a
 * position, a flag with a saved entry's name, level, time and location, and the current time and
 * location. The codec joins the private write method to the private buffer constructor, so the two
 * must agree field for field. The constructor reads in the same order that write puts values into
 * the buffer.
 */
package com.example.experiment.network;

import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record OpenSaveScreenPayload(
        class_2338 pos,
        boolean hasSaved,
        String savedName,
        int savedLv,
        String savedTime,
        String savedLocation,
        String currentTime,
        String currentLocation) implements class_8710 {
    public static final class_8710.class_9154<OpenSaveScreenPayload> ID = new class_8710.class_9154<>(
            class_2960.method_60655("experiment", "open_save_screen"));

    public static final class_9139<class_9129, OpenSaveScreenPayload> CODEC = class_8710
            .method_56484(OpenSaveScreenPayload::write, OpenSaveScreenPayload::new);

    /**
     * Java evaluates these arguments left to right, so the reads happen in record-component order:
     * position, flag, one string, the int, then four strings. Moving a field here without moving
     * it in write shifts every later value.
     */
    private OpenSaveScreenPayload(class_9129 buf) {
        this(buf.method_10811(), buf.readBoolean(), buf.method_19772(), buf.readInt(), buf.method_19772(),
                buf.method_19772(), buf.method_19772(), buf.method_19772());
    }

    /**
     * All eight components are written whatever hasSaved holds, so the reader always consumes the
     * same field sequence.
     */
    private void write(class_9129 buf) {
        buf.method_10807(this.pos);
        buf.method_52964(this.hasSaved);
        buf.method_10814(this.savedName);
        buf.method_53002(this.savedLv);
        buf.method_10814(this.savedTime);
        buf.method_10814(this.savedLocation);
        buf.method_10814(this.currentTime);
        buf.method_10814(this.currentLocation);
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
