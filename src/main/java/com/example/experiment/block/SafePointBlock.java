/*
 * Makes a block that carries a SafePointBlockEntity and, when a class_3222 player uses it, calls
 * method_6033 on that player with their method_6063 value and sends an OpenSaveScreenPayload to
 * their client. The payload pairs the checkpoint fields of RollbackData with the current play time
 * and a place name, and ExperimentClient's receiver opens a SaveScreen from it.
 */
package com.example.experiment.block;

import com.example.experiment.data.MemorySaveManager;
import com.example.experiment.data.RollbackData;
import com.example.experiment.network.OpenSaveScreenPayload;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

public class SafePointBlock extends class_2248 implements class_2343 {
    public SafePointBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new SafePointBlockEntity(pos, state);
    }

    // セーブポイントを調べる: 体力を全回復し、SAVE画面を開かせる
    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // Only the call where world.field_9236 is false and the player is a class_3222 does the
        // work; any other call just returns the same result.
        if (!world.field_9236 && player instanceof class_3222 serverPlayer) {
            serverPlayer.method_6033(serverPlayer.method_6063());
            class_3218 serverWorld = serverPlayer.method_51469();
            RollbackData data = RollbackData.getServerState(serverWorld);
            String place = MemorySaveManager.getLocationName(serverWorld, serverPlayer.method_24515());
            // An empty customName, the default, keeps the MemorySaveManager location name, as does
            // a missing or different block entity at pos.
            if (world.method_8321(pos) instanceof SafePointBlockEntity be && !be.customName.isEmpty()) {
                place = be.customName;
            }
            ServerPlayNetworking.send(serverPlayer, new OpenSaveScreenPayload(pos, data.isCheckpointSet, data.lastSavedName,
                    data.lastSavedLv, data.lastSavedTime, data.lastSavedLocation, MemorySaveManager.getPlayTime(serverPlayer), place));
        }
        return class_1269.field_5812;
    }
}
