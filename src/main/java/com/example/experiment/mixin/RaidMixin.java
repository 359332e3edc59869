/*
 * Intercepts every raider creation inside spawnNextWave. On the server, if the chosen type's
 * registry id is cleared in the world's WorldGenocideState, it swaps in a random type from a fixed
 * list of five whose ids are not cleared. In every other case it creates the original type.
 */
package com.example.experiment.mixin;

import com.example.experiment.data.WorldGenocideState;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3765;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_3765.class)
public class RaidMixin {

    // spawnNextWave 内の EntityType.create をリダイレクト
    // 選ばれたMobがgenocide済みなら別のものに置き換える
    @Redirect(method = "spawnNextWave", at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/EntityType;create(Lnet/minecraft/world/World;)Lnet/minecraft/entity/Entity;"))
    private class_1297 redirectCreateRaider(class_1299<?> type, class_1937 world) {
        // State comes from the server world, so client worlds and non-class_3218 worlds skip the
        // swap and reach the plain create below.
        if (!world.method_8608() && world instanceof class_3218 serverWorld) {
            // The registry id string is the same key later passed to isCleared for the candidates.
            String entityId = class_7923.field_41177.method_10221(type).toString();
            WorldGenocideState state = WorldGenocideState.getServerState(serverWorld);

            // 討伐済みのMobが選出されたら、通常 (非クリア) のRaidMobに差し替え
            if (state.isCleared(entityId)) {
                // 差し替え候補のRaidMobリスト
                class_1299<?>[] allowedTypes = {
                        class_1299.field_6105, // Pillager
                        class_1299.field_6117, // Vindicator
                        class_1299.field_6090, // Evoker
                        class_1299.field_6145, // Witch
                        class_1299.field_6134 // Ravager
                };

                // Example: with Pillager and Witch cleared, the list holds Vindicator, Evoker and
                // Ravager, and the pick below is uniform over those three.
                List<class_1299<?>> validReplacements = new ArrayList<>();
                for (class_1299<?> t : allowedTypes) {
                    String tId = class_7923.field_41177.method_10221(t).toString();
                    if (!state.isCleared(tId)) {
                        validReplacements.add(t);
                    }
                }

                // If all five candidates are cleared, the list is empty, and the cleared original
                // type is still created by the fallback.
                if (!validReplacements.isEmpty()) {
                    class_1299<?> replacementType = validReplacements
                            .get(world.method_8409().method_43048(validReplacements.size()));
                    return replacementType.method_5883(world);
                }
            }
        }

        return type.method_5883(world);
    }
}
