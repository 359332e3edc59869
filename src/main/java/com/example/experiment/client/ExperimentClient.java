/*
 * Wires the client side: three payload receivers copy synced data into ClientGenocideData or open
 * a SaveScreen, two key bindings are polled at the end of each client tick, a renderer is
 * registered for FriendEntity, and joining a server opens an IntroScreen. Data flows from the
 * server into ClientGenocideData, except the charged-shot flag, which the key handler flips
 * locally and sends back.
 */
package com.example.experiment.client;

import com.example.experiment.ExperimentMod;
import com.example.experiment.client.gui.SaveScreen;
import com.example.experiment.client.gui.UndertaleMenuScreen;
import com.example.experiment.entity.FriendEntity;
import com.example.experiment.network.ChargedShotPayload;
import com.example.experiment.network.OpenSaveScreenPayload;
import com.example.experiment.network.SyncGenocideDataPayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_1109;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_5602;
import net.minecraft.class_572;
import net.minecraft.class_909;

import org.lwjgl.glfw.GLFW;

public class ExperimentClient implements ClientModInitializer {
    private static class_304 menuKey;
    private static class_304 chargedShotKey;

    @Override
    public void onInitializeClient() {
        // Each map field is replaced by the payload's map outright, not merged with the old one.
        ClientPlayNetworking.registerGlobalReceiver(SyncGenocideDataPayload.ID, (payload, context) -> {
            ClientGenocideData.lv = payload.lv();
            ClientGenocideData.exp = payload.exp();
            ClientGenocideData.kills = payload.kills();
            ClientGenocideData.globalReputation = payload.globalReputation();
            ClientGenocideData.globalKills = payload.globalKills();
            ClientGenocideData.aborted = payload.aborted();
        });
        ClientPlayNetworking.registerGlobalReceiver(OpenSaveScreenPayload.ID, (payload, context) ->
                context.client().method_1507(new SaveScreen(payload.pos(), payload.hasSaved(), payload.savedName(), payload.savedLv(),
                        payload.savedTime(), payload.savedLocation(), payload.currentTime(), payload.currentLocation())));
        // The server can set the flag too, so the key handler's next toggle starts from the
        // server's value.
        ClientPlayNetworking.registerGlobalReceiver(ChargedShotPayload.ID, (payload, context) ->
                ClientGenocideData.chargedShotActive = payload.active());

        menuKey = KeyBindingHelper.registerKeyBinding(new class_304("key.experiment.menu", GLFW.GLFW_KEY_C, "category.experiment"));
        chargedShotKey = KeyBindingHelper.registerKeyBinding(new class_304("key.experiment.charged_shot", GLFW.GLFW_KEY_V, "category.experiment"));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Looping until method_1436 is false handles every press queued since the last tick;
            // the menu opens only while client.field_1755 is null, so extra presses do nothing.
            while (menuKey.method_1436()) {
                if (client.field_1755 == null) client.method_1507(new UndertaleMenuScreen());
            }
            while (chargedShotKey.method_1436()) {
                // チャージショットは LV5 から
                if (ClientGenocideData.lv >= 5) {
                    ClientGenocideData.chargedShotActive = !ClientGenocideData.chargedShotActive;
                    ClientPlayNetworking.send(new ChargedShotPayload(ClientGenocideData.chargedShotActive));
                    if (ClientGenocideData.chargedShotActive) {
                        client.method_1483().method_4873(class_1109.method_4758(ExperimentMod.SND_CHARGESHOT_CHARGE, 1.0f));
                    }
                }
            }
        });

        // Every FriendEntity gets the same texture, whatever its state.
        EntityRendererRegistry.register(ExperimentMod.FRIEND, context -> new class_909<FriendEntity, class_572<FriendEntity>>(context, new class_572<>(context.method_32167(class_5602.field_27577)), 0.5f) {
            @Override
            public class_2960 method_3931(FriendEntity entity) {
                return class_2960.method_60655(ExperimentMod.MOD_ID, "textures/entity/friend.png");
            }
        });

        // Registered on JOIN, so the intro screen opens on each connection, including to a local
        // world.
        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> client.method_1507(new IntroScreen()));
    }
}
