/*
 * Mixin accessor exposing the raids map and the nextAvailableId and currentTime fields of
 * class_3765's manager class_3767; the setters overwrite those fields with no checks.
 */
package com.example.experiment.mixin;

import java.util.Map;

import net.minecraft.class_3765;
import net.minecraft.class_3767;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_3767.class)
public interface RaidManagerAccessor {
    @Accessor("raids")
    Map<Integer, class_3765> getRaids();

    @Accessor("nextAvailableId")
    int getNextAvailableId();

    @Accessor("nextAvailableId")
    void setNextAvailableId(int id);

    @Accessor("currentTime")
    int getCurrentTime();

    @Accessor("currentTime")
    void setCurrentTime(int time);
}
