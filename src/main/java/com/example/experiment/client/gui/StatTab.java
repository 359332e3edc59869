/*
 * Draws a fixed-position stat panel showing the player's quoted name, shrunk to fit, plus the LV
 * and EXP values from ClientGenocideData and the current and maximum health from the player. The
 * EXP still needed for the next level comes from GenocideManager.getRequiredExpForNext. AT and DF
 * are drawn as fixed zeros, and the weapon and armor lines are plain translated labels. The screen
 * height is captured when the object is constructed and used for vertical centering.
 */
package com.example.experiment.client.gui;

import com.example.experiment.client.ClientGenocideData;
import com.example.experiment.data.GenocideManager;

import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;

public class StatTab {
    private final class_310 client;
    private final int screenWidth;
    private final int screenHeight;

    /**
     * The panel is positioned with the height passed here, not the current window size, so a
     * resized window needs a new instance.
     */
    public StatTab(class_310 client, int screenWidth, int screenHeight) {
        this.client = client;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
    }

    public void render(class_332 context, int mouseX, int mouseY, float delta) {
        int boxX = 125;
        // The 160 px box is centered vertically: with a height of 480, boxY is 160.
        int boxY = screenHeight / 2 - 80;
        int boxWidth = 200;
        int boxHeight = 160;

        context.method_25294(boxX, boxY, boxX + boxWidth, boxY + boxHeight, 0xFF000000);
        context.method_49601(boxX, boxY, boxWidth, boxHeight, 0xFFFFFFFF);

        class_327 tr = client.field_1772;

        class_2583 deltaStyle = class_2583.field_24360.method_27704(class_2960.method_60655("experiment", "deltarune"));

        String exactRealName = "\"" + client.field_1724.method_5477().getString() + "\"";
        class_2561 nameText = class_2561.method_43470(exactRealName).method_10862(deltaStyle);

        // Shrink long names so they fit inside the box
        int maxNameWidth = boxWidth - 20;
        float scale = 1.0f;
        if (tr.method_27525(nameText) > maxNameWidth) {
            // A name measuring 240 px against the 180 px limit gives a scale of 0.75; names that
            // already fit keep a scale of 1.
            scale = (float) maxNameWidth / tr.method_27525(nameText);
        }

        // Pushing, translating and scaling before the draw, then popping afterwards, limits the
        // scaling to the name; the text is drawn at 0,0 because the translation already moves it
        // to the box corner.
        context.method_51448().method_22903();
        context.method_51448().method_46416(boxX + 15, boxY + 15, 0.0F);
        context.method_51448().method_22905(scale, scale, 1.0F);

        context.method_51439(tr, nameText, 0, 0, 0xFFFFFFFF, false);

        context.method_51448().method_22909();

        int lv = ClientGenocideData.lv;
        // Casting to int drops any fraction, so 19.5 health is shown as 19.
        int currentHp = (int) client.field_1724.method_6032();
        int maxHp = (int) client.field_1724.method_6063();

        context.method_51439(tr, class_2561.method_43471("gui.experiment.menu.lv").method_27693(" " + lv).method_10862(deltaStyle), boxX + 15, boxY + 40, 0xFFFFFFFF, false);
        context.method_51439(tr, class_2561.method_43471("gui.experiment.menu.hp").method_27693(" " + currentHp + " / " + maxHp).method_10862(deltaStyle), boxX + 15, boxY + 55, 0xFFFFFFFF, false);

        context.method_51439(tr, class_2561.method_43471("gui.experiment.menu.at").method_27693(" 0 (0)").method_10862(deltaStyle), boxX + 15, boxY + 85, 0xFFFFFFFF, false);
        context.method_51439(tr, class_2561.method_43471("gui.experiment.menu.df").method_27693(" 0 (0)").method_10862(deltaStyle), boxX + 15, boxY + 100, 0xFFFFFFFF, false);

        int currentExp = ClientGenocideData.exp;
        int nextExpReq = GenocideManager.getRequiredExpForNext(lv);

        // -1 means the maximum level has been reached
        String nextStr = nextExpReq == -1 ? "MAX" : String.valueOf(nextExpReq - currentExp);

        // EXP above the requirement would give a negative value, such as 100 needed with 120 held
        // giving -20, so it is shown as "0" instead.
        if (nextExpReq != -1 && (nextExpReq - currentExp) < 0) {
            nextStr = "0";
        }

        context.method_51439(tr, class_2561.method_43471("gui.experiment.menu.exp").method_27693(" " + currentExp).method_10862(deltaStyle), boxX + 110, boxY + 85, 0xFFFFFFFF, false);
        context.method_51439(tr, class_2561.method_43471("gui.experiment.menu.next").method_27693(" " + nextStr).method_10862(deltaStyle), boxX + 110, boxY + 100, 0xFFFFFFFF, false);

        class_2561 weaponText = class_2561.method_43471("gui.experiment.stat.weapon").method_10862(deltaStyle);
        class_2561 armorText = class_2561.method_43471("gui.experiment.stat.armor").method_10862(deltaStyle);

        context.method_51439(tr, weaponText, boxX + 15, boxY + 130, 0xFFFFFFFF, false);
        context.method_51439(tr, armorText, boxX + 15, boxY + 145, 0xFFFFFFFF, false);
    }
}
