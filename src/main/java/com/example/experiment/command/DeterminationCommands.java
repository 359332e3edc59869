/*
 * Registers a determination command whose save and load literals call MemorySaveManager with the
 * source's method_9207 value.
 */
package com.example.experiment.command;

import com.example.experiment.data.MemorySaveManager;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2170;

// /determination save : チェックポイントを設定, /determination load : チェックポイントへ巻き戻す
public class DeterminationCommands {
    public static void register() {
        // The callback runs whenever Fabric builds the command tree, so the command is added there
        // rather than once here.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> dispatcher.register(
                class_2170.method_9247("determination")
                        .then(class_2170.method_9247("save").executes(context -> {
                            MemorySaveManager.setCheckpoint(context.getSource().method_9207());
                            // Both branches return 1 whatever MemorySaveManager does, so the
                            // result does not tell save from load.
                            return 1;
                        }))
                        .then(class_2170.method_9247("load").executes(context -> {
                            MemorySaveManager.restoreCheckpoint(context.getSource().method_9207());
                            return 1;
                        }))));
    }
}
