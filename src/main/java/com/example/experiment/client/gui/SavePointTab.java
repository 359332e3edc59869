/*
 * Draws a save-point panel inside a host screen. The host forwards render, mouse, key and
 * character events to it and calls onClosed on leaving. Each click on an empty slot of the five
 * takes one spark from the client-side inventory. With all five filled, Z or Enter sends a
 * CreateSavePointPayload with the trimmed name from the text field and empties the slots. Sparks
 * still in slots on close are handed back as one stack or dropped.
 */
package com.example.experiment.client.gui;

import com.example.experiment.ExperimentMod;
import com.example.experiment.network.CreateSavePointPayload;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1109;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3417;
import net.minecraft.class_342;
import org.lwjgl.glfw.GLFW;

public class SavePointTab {
    private static final class_2960 BG_TEXTURE = class_2960.method_60655("experiment", "textures/gui/save_point_bg.png");
    
    private final class_310 client;
    private final int screenWidth;
    private final int screenHeight;
    
    /**
     * Index i matches row i of slotCoords. These flags are the only record of placed sparks until
     * a save uses them or onClosed returns them.
     */
    private final boolean[] slotsFilled = new boolean[5];
    /**
     * Pixel offsets from the top-left of the 156-square background, forming a plus shape. A
     * 16-pixel slot at 70 is centered, since 70 + 8 = 78 = 156 / 2.
     */
    private final int[][] slotCoords = {
        {70, 6},    // Top
        {6, 70},    // Left
        {70, 70},   // Center
        {134, 70},  // Right
        {70, 134}   // Bottom
    };
    
    private static final int BG_WIDTH = 156;
    private static final int BG_HEIGHT = 156;
    private static final int BOX_SIZE = 240;
    
    // Текстовое поле для ввода имени сейвпоинта
    private final class_342 nameField;
    
    /**
     * The layout math (centerY 20 above mid-screen, a 240 box, background 15 below the box top) is
     * repeated in render and mouseClicked. All three must change together, or clicks miss the
     * drawn slots. Example: height 480 gives centerY 220, boxY 100 and a text field at y 281.
     */
    public SavePointTab(class_310 client, int screenWidth, int screenHeight) {
        this.client = client;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        
        int centerX = screenWidth / 2;
        int centerY = screenHeight / 2 - 20;
        int boxY = centerY - BOX_SIZE / 2;
        
        this.nameField = new class_342(client.field_1772, centerX - 60, boxY + BG_HEIGHT + 25, 120, 16, class_2561.method_43470("Name"));
        this.nameField.method_1880(32);
        this.nameField.method_1858(true);
        this.nameField.method_1888(true);
    }
    
    public void render(class_332 context, int mouseX, int mouseY, float delta) {
        int centerX = screenWidth / 2;
        int centerY = screenHeight / 2 - 20;
        
        int boxX = centerX - BOX_SIZE / 2;
        int boxY = centerY - BOX_SIZE / 2;
        
        context.method_25294(boxX, boxY, boxX + BOX_SIZE, boxY + BOX_SIZE, 0xFF000000);
        context.method_49601(boxX, boxY, BOX_SIZE, BOX_SIZE, 0xFFFFFFFF);
        
        int bgX = centerX - BG_WIDTH / 2;
        int bgY = boxY + 15;
        
        context.method_25290(BG_TEXTURE, bgX, bgY, 0.0f, 0.0f, BG_WIDTH, BG_HEIGHT, BG_WIDTH, BG_HEIGHT);
        
        // All frames are drawn in one pass and the items in a second, so each spark icon sits on
        // top of its frame.
        for (int i = 0; i < 5; i++) {
            int slotX = bgX + slotCoords[i][0];
            int slotY = bgY + slotCoords[i][1];
            context.method_25294(slotX, slotY, slotX + 16, slotY + 16, 0x55000000);
            context.method_49601(slotX, slotY, 16, 16, 0xFFFFFFFF);
        }
        
        for (int i = 0; i < 5; i++) {
            int slotX = bgX + slotCoords[i][0];
            int slotY = bgY + slotCoords[i][1];
            if (slotsFilled[i]) {
                context.method_51427(new class_1799(ExperimentMod.SPARK_ITEM), slotX, slotY);
            }
        }

        this.nameField.method_25394(context, mouseX, mouseY, delta);

        class_2561 btnText = class_2561.method_43471("gui.experiment.menu.create_save_point");
        int textWidth = this.client.field_1772.method_27525(btnText);
        // The label is shifted 8 right of center to make room for the heart drawn 16 left of it.
        // It is only a label: keys start creation, clicks don't.
        int btnX = centerX - textWidth / 2 + 8; 
        int btnY = boxY + BOX_SIZE - 20; // Под полем ввода
        
        context.method_51439(this.client.field_1772, btnText, btnX, btnY, 0xFFFFFFFF, false);
        
        // Сердечко влево
        context.method_25290(UndertaleMenuScreen.SOUL_TEXTURE, btnX - 16, btnY + 1, 0.0f, 0.0f, 8, 8, 8, 8);
    }
    
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Only button 0 is handled. A click on the field focuses it; any other click unfocuses it
        // before the slots are tested.
        if (button != 0) return false;
        
        // Взаимодействие с полем ввода
        if (this.nameField.method_25402(mouseX, mouseY, button)) {
            this.nameField.method_25365(true); 
            return true;
        }
        this.nameField.method_25365(false);
        
        int centerX = screenWidth / 2;
        int centerY = screenHeight / 2 - 20;
        int boxY = centerY - BOX_SIZE / 2;
        
        int bgX = centerX - BG_WIDTH / 2;
        int bgY = boxY + 15;
        
        for (int i = 0; i < 5; i++) {
            int slotX = bgX + slotCoords[i][0];
            int slotY = bgY + slotCoords[i][1];
            
            if (mouseX >= slotX && mouseX < slotX + 16 && mouseY >= slotY && mouseY < slotY + 16) {
                
                if (!slotsFilled[i]) {
                    if (consumeSpark()) {
                        slotsFilled[i] = true;
                        client.method_1483().method_4873(class_1109.method_4758(class_3417.field_15197, 1.0f));
                    }
                }
                // Any click inside a slot counts as handled, even if the slot was already filled
                // or no spark was found.
                return true; 
            }
        }
        return false;
    }
    
    /**
     * While the field has focus it takes every key, so Z and Enter type instead of creating, and
     * Escape only drops focus instead of reaching the host screen.
     */
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // Перехват ввода текста
        if (this.nameField.method_25370()) {
            if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
                this.nameField.method_25365(false);
                return true;
            }
            return this.nameField.method_25404(keyCode, scanCode, modifiers);
        }

        if (keyCode == GLFW.GLFW_KEY_Z || keyCode == GLFW.GLFW_KEY_ENTER) {
            // Создание сейвпоинта только если стоят ВСЕ спарки
            int storedSparks = 0;
            for (boolean filled : slotsFilled) if (filled) storedSparks++;
            
            // With fewer than five placed, the refusal sound plays and the sparks stay in their
            // slots.
            if (storedSparks == 5) {
                createSavePoint();
                // The slots are cleared without returning sparks, because the save used them, so a
                // later onClosed finds nothing to hand back.
                for (int i = 0; i < 5; i++) slotsFilled[i] = false;
                
                client.method_1483().method_4873(class_1109.method_4758(class_3417.field_14981, 1.0f));
                
                if (client.field_1755 != null) {
                    client.field_1755.method_25419(); 
                }
            } else {
                // Если меньше 5 спарков, воспроизводим звук отказа
                client.method_1483().method_4873(class_1109.method_4758(class_3417.field_14624.comp_349(), 1.0f));
            }
            return true;
        }
        return false;
    }

    // Перехват набора символов
    public boolean charTyped(char chr, int modifiers) {
        if (this.nameField.method_25370()) {
            return this.nameField.method_25400(chr, modifiers);
        }
        return false;
    }
    
    /**
     * When method_7337 is true, returns true without taking anything. Otherwise it shrinks the
     * first stack holding SPARK_ITEM by one, scanning slots in index order, and returns false when
     * no slot holds one or there is no player.
     */
    private boolean consumeSpark() {
        if (client.field_1724 == null) return false;
        if (client.field_1724.method_7337()) return true;
        
        for (int i = 0; i < client.field_1724.method_31548().method_5439(); i++) {
            class_1799 stack = client.field_1724.method_31548().method_5438(i);
            if (stack.method_7909() == ExperimentMod.SPARK_ITEM) {
                stack.method_7934(1);
                return true;
            }
        }
        return false;
    }
    
    /**
     * The trimmed name may be empty; nothing is sent without a player.
     */
    private void createSavePoint() {

        if (client.field_1724 != null) {
            String name = this.nameField.method_1882().trim();
            ClientPlayNetworking.send(new CreateSavePointPayload(name));
        }
    }
    

    /**
     * All placed sparks come back as one stack of that count, and if method_7394 can't take it,
     * method_7328 drops it. The slots are cleared only in that branch, so with method_7337 true or
     * no player they keep their flags.
     */
    public void onClosed() {
        int storedSparks = 0;
        for (boolean filled : slotsFilled) {
            if (filled) storedSparks++;
        }
        
        if (client.field_1724 != null && !client.field_1724.method_7337() && storedSparks > 0) {
            class_1799 sparks = new class_1799(ExperimentMod.SPARK_ITEM, storedSparks);
            // Пытаемся всунуть обратно в инвентарь, иначе - дроп
            if (!client.field_1724.method_31548().method_7394(sparks)) {
                client.field_1724.method_7328(sparks, false);
            }
            for (int i = 0; i < 5; i++) {
                slotsFilled[i] = false;
            }
        }
    }
}
