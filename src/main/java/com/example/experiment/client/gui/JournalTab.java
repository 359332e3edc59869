/*
 * Draws one mob journal page inside a fixed black box with a white border: a rotating model of the
 * selected mob, its translated name, health and attack values, a quota or reputation line, and a
 * description. The mob ids are taken from the keys of GenocideManager.EXTERMINATION_QUOTAS at
 * construction. handleInput moves the selection index that render reads. Counters come from
 * ClientGenocideData maps, and the entity instance is cached until the selected id changes.
 */
package com.example.experiment.client.gui;

import com.example.experiment.client.ClientGenocideData;
import com.example.experiment.data.GenocideManager;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1571;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_490;
import net.minecraft.class_5134;
import net.minecraft.class_5481;
import net.minecraft.class_7923;

import org.joml.Quaternionf;
import org.joml.Vector3f;
import org.lwjgl.glfw.GLFW;

public class JournalTab {
    private final class_310 client;
    private final int screenWidth;
    private final int screenHeight;

    private final List<String> mobIds = new ArrayList<>();
    /**
     * It is static, so the chosen entry survives when the tab is recreated.
     */
    private static int selectedIndex = 0;

    private class_1297 renderedEntity = null;
    private String lastRenderedId = "";

    public JournalTab(class_310 client, int screenWidth, int screenHeight) {
        this.client = client;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        mobIds.addAll(GenocideManager.EXTERMINATION_QUOTAS.keySet());
    }

    /**
     * Returns true only when the selection moved. At either end of the list it returns false, so
     * the caller can handle the key itself.
     */
    public boolean handleInput(int keyCode) {
        if (keyCode == GLFW.GLFW_KEY_UP || keyCode == GLFW.GLFW_KEY_W) {
            if (selectedIndex > 0) { selectedIndex--; return true; }
        } else if (keyCode == GLFW.GLFW_KEY_DOWN || keyCode == GLFW.GLFW_KEY_S) {
            if (selectedIndex < mobIds.size() - 1) { selectedIndex++; return true; }
        }
        return false;
    }

    public void render(class_332 context, int mouseX, int mouseY, float delta) {
        int boxX = 125;
        int boxY = screenHeight / 2 - 80;
        int boxWidth = 250;
        int boxHeight = 160;

        context.method_25294(boxX, boxY, boxX + boxWidth, boxY + boxHeight, 0xFF000000);
        context.method_49601(boxX, boxY, boxWidth, boxHeight, 0xFFFFFFFF);

        // With no ids, only the empty box is drawn.
        if (mobIds.isEmpty()) return;

        String currentId = mobIds.get(selectedIndex);
        class_1299<?> type = class_7923.field_41177.method_10223(class_2960.method_60654(currentId));

        // A new entity is created only when the selection changes, not on every frame.
        if (!currentId.equals(lastRenderedId) || renderedEntity == null) {
            renderedEntity = type.method_5883(client.field_1687);
            lastRenderedId = currentId;
        }

        class_327 tr = client.field_1772;
        class_2583 fontStyle = class_2583.field_24360.method_27704(class_2960.method_60655("experiment", "deltarune"));

        if (renderedEntity instanceof class_1309 livingEntity) {
            int entityX = boxX + 50;
            int entityY = boxY + 90;
            int size = 30;

            float height = livingEntity.method_17682();
            float width = livingEntity.method_17681();
            float maxDim = Math.max(height, width);

            // Large mobs are shrunk to fit. For example, a maxDim of 4 gives a size of 30 * 0.5 =
            // 15.
            if (maxDim > 2.0f) {
                size = (int) (30 * (2.0f / maxDim));
            }

            // Instances of class_1571 get a fixed size of 8 and are drawn 15 px higher.
            if (livingEntity instanceof class_1571) {
                size = 8;
                entityY -= 15;
            }

            // The model turns 0.05 rad per world tick, smoothed by the partial tick delta. The pi
            // rotation about Z flips it upright for the inventory-style draw.
            float rotation = (client.field_1687.method_8510() + delta) * 0.05f;
            Quaternionf rot = new Quaternionf().rotationZ((float)Math.PI).rotateY(rotation);

            class_490.method_48472(context, entityX, entityY, size, new Vector3f(0, 0, 0), rot, null, livingEntity);
        }

        int textX = boxX + 110;

        // --- ИМЯ МОБА ---
        String nameKey = type.method_5882();
        class_2561 nameText = class_2561.method_43471(nameKey).method_10862(fontStyle);
        int nameY = boxY + 15;

        int maxNameWidth = boxWidth - 115;
        List<class_5481> nameLines = tr.method_1728(nameText, maxNameWidth);
        for (class_5481 line : nameLines) {
            context.method_51430(tr, line, textX, nameY, 0xFFFFFFFF, false);
            nameY += 10;
        }

        // Both values stay 0 when the entity is not living or lacks the attribute.
        int hp = 0;
        int dmg = 0;
        if (renderedEntity instanceof class_1309 living) {
            if (living.method_6127().method_45331(class_5134.field_23716)) {
                hp = (int) living.method_45325(class_5134.field_23716);
            }
            if (living.method_6127().method_45331(class_5134.field_23721)) {
                dmg = (int) living.method_45325(class_5134.field_23721);
            }
        }

        // A fixed attack value is used for the listed ids when the attribute yields 0.
        if (dmg == 0) {
            if (currentId.equals("minecraft:skeleton") || currentId.equals("minecraft:stray") || currentId.equals("minecraft:bogged") || currentId.equals("minecraft:shulker")) dmg = 4;
            else if (currentId.equals("minecraft:ghast") || currentId.equals("minecraft:witch") || currentId.equals("minecraft:evoker")) dmg = 6;
            else if (currentId.equals("minecraft:blaze")) dmg = 5;
        }

        context.method_51439(tr, class_2561.method_43470("HP: " + hp).method_10862(fontStyle), textX, boxY + 35, 0xFFFFFFFF, false);
        context.method_51439(tr, class_2561.method_43470("ATK: " + dmg).method_10862(fontStyle), textX, boxY + 50, 0xFFFFFFFF, false);

        // This unboxing is non-null because every id in mobIds came from this map's keys.
        int quota = GenocideManager.EXTERMINATION_QUOTAS.get(currentId);
        int globalKills = ClientGenocideData.globalKills.getOrDefault(currentId, 0);
        // The remaining count is clamped at zero. For example, a quota of 20 with 25 kills shows
        // 0.
        int left = Math.max(0, quota - globalKills);

        if (ClientGenocideData.lv >= 2 && !ClientGenocideData.aborted) {
            context.method_51439(tr, class_2561.method_43469("gui.experiment.journal.left", left).method_10862(fontStyle), textX, boxY + 70, left == 0 ? 0xFFFF0000 : 0xFFFFFFFF, false);
        } else {
            int myKills = ClientGenocideData.kills.getOrDefault(currentId, 0);
            int globalRep = ClientGenocideData.globalReputation.getOrDefault(currentId, 0);
            // Each own kill costs 10 points. For example, a globalRep of 30 with 2 kills shows 10.
            int rep = globalRep - myKills * 10;
            context.method_51439(tr, class_2561.method_43469("gui.experiment.journal.reputation", rep).method_10862(fontStyle), textX, boxY + 70, 0xFFFFFFFF, false);
        }

        String descKey = "entity.experiment.desc." + currentId.replace(":", ".");
        // When the quota is met under the same condition as the line above, the destroyed text
        // replaces the description and is drawn in red.
        if (left == 0 && ClientGenocideData.lv >= 2 && !ClientGenocideData.aborted) {
            descKey = "gui.experiment.journal.destroyed";
        }

        class_2561 desc = class_2561.method_43471(descKey).method_10862(fontStyle);
        int wrapWidth = boxWidth - 20;
        int yOffset = boxY + 110;
        List<class_5481> lines = tr.method_1728(desc, wrapWidth);

        for (class_5481 line : lines) {
            context.method_51430(tr, line, boxX + 15, yOffset, left == 0 && ClientGenocideData.lv >= 2 && !ClientGenocideData.aborted ? 0xFFFF0000 : 0xFFFFFFFF, false);
            yOffset += 10;
        }

        // Arrows show only when there is an entry above or below to move to.
        if (selectedIndex > 0) context.method_51439(tr, class_2561.method_43470("^").method_10862(fontStyle), boxX + boxWidth - 15, boxY + 10, 0xFFFFFFFF, false);
        if (selectedIndex < mobIds.size() - 1) context.method_51439(tr, class_2561.method_43470("v").method_10862(fontStyle), boxX + boxWidth - 15, boxY + boxHeight - 20, 0xFFFFFFFF, false);
    }
}
