/*
 * Gives each class_1297 a spawn timeline number. The number is taken from the server world's
 * RollbackData when the entity is constructed, and it is saved and loaded through NBT under
 * ExperimentSpawnTimeline. The value -1 stands for no timeline. It stays on client copies and in
 * worlds that are not class_3218, and it is never written out.
 */
package com.example.experiment.mixin;

import com.example.experiment.data.RollbackData;
import com.example.experiment.entity.TimelineEntity;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1297.class)
public abstract class EntityTimelineMixin implements TimelineEntity {
    @Unique
    private int spawnTimeline = -1;

    @Override
    public int getSpawnTimeline() {
        return spawnTimeline;
    }

    @Override
    public void setSpawnTimeline(int timeline) {
        this.spawnTimeline = timeline;
    }

    @Inject(method = "<init>", at = @At("RETURN"))
    private void onInit(class_1299<?> type, class_1937 world, CallbackInfo ci) {
        // The null check must come before the field_9236 read. The pattern match binds sw only for
        // a class_3218 world.
        if (world != null && !world.field_9236 && world instanceof class_3218 sw) {
            this.spawnTimeline = RollbackData.getServerState(sw).currentTimeline;
        }
    }

    @Inject(method = "writeNbt", at = @At("RETURN"))
    private void onWriteNbt(class_2487 nbt, CallbackInfoReturnable<class_2487> cir) {
        // Leaving out the key for -1 matters on reload, because onReadNbt overwrites only when the
        // key exists.
        if (this.spawnTimeline != -1) {
            nbt.method_10569("ExperimentSpawnTimeline", this.spawnTimeline);
        }
    }

    @Inject(method = "readNbt", at = @At("RETURN"))
    private void onReadNbt(class_2487 nbt, CallbackInfo ci) {
        // An entity saved without the key keeps the constructor's value. In a server world, that
        // is the current timeline at load time, not -1.
        if (nbt.method_10545("ExperimentSpawnTimeline")) {
            this.spawnTimeline = nbt.method_10550("ExperimentSpawnTimeline");
        }
    }
}
