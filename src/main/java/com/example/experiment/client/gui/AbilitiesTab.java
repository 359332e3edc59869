/*
 * Draws an abilities panel as a fixed 260 by 180 box at x 130, placed relative to the screen's
 * vertical middle. It shows a save-point title and wrapped description, then a charged-shot
 * section only when ClientGenocideData.lv is at least 5. Text comes from translation keys styled
 * with a font in the "experiment" namespace. drawWrappedText returns a running y cursor so each
 * block starts below the previous one.
 */
package com.example.experiment.client.gui;

import com.example.experiment.client.ClientGenocideData;

import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_5481;

public class AbilitiesTab {
    private final class_310 client;
    private final int width;
    private final int height;

    public AbilitiesTab(class_310 client, int width, int height) {
        this.client = client;
        this.width = width;
        this.height = height;
    }

    public void render(class_332 context, int mouseX, int mouseY, float delta) {
        int contentX = 130;
        // The box top sits 80 above mid-height; for height 240, contentY is 40 and the box spans
        // 40 to 220.
        int contentY = height / 2 - 80;
        int contentWidth = 260;
        int contentHeight = 180;

        // The fill is drawn before the outline so the white border stays on top of the black
        // edges.
        context.method_25294(contentX, contentY, contentX + contentWidth, contentY + contentHeight, 0xFF000000);
        context.method_49601(contentX, contentY, contentWidth, contentHeight, 0xFFFFFFFF);

        class_327 textRenderer = client.field_1772;
        class_2583 fontStyle = class_2583.field_24360.method_27704(class_2960.method_60655("experiment", "deltarune"));

        int yOffset = contentY + 15;

        class_2561 savePointTitle = class_2561.method_43471("gui.experiment.abilities.save_point.title").method_10862(fontStyle);
        context.method_51439(textRenderer, savePointTitle, contentX + 15, yOffset, 0xFFFF00, false);
        yOffset += 15;

        class_2561 savePointDesc = class_2561.method_43471("gui.experiment.abilities.save_point.desc").method_10862(fontStyle);

        yOffset = drawWrappedText(context, textRenderer, savePointDesc, contentX + 15, yOffset, contentWidth - 30, 0xFFFFFF);

        yOffset += 10;

        // The check is inclusive, so level 5 already shows the charged-shot section; below that
        // the panel ends after the save-point text.
        if (ClientGenocideData.lv >= 5) {
            class_2561 chargedShotTitle = class_2561.method_43471("gui.experiment.abilities.charged_shot.title").method_10862(fontStyle);
            context.method_51439(textRenderer, chargedShotTitle, contentX + 15, yOffset, 0xFF0000, false);
            yOffset += 15;

            class_2561 chargedShotDesc = class_2561.method_43471("gui.experiment.abilities.charged_shot.desc").method_10862(fontStyle);

            drawWrappedText(context, textRenderer, chargedShotDesc, contentX + 15, yOffset, contentWidth - 30, 0xFFFFFF);
        }
    }

    /**
     * Lines are split to fit maxWidth (230 here, leaving a 15 px margin on each side). Three lines
     * starting at y 70 return 106, and an empty list returns y unchanged.
     */
    private int drawWrappedText(class_332 context, class_327 textRenderer, class_2561 text, int x, int y, int maxWidth, int color) {
        List<class_5481> lines = textRenderer.method_1728(text, maxWidth);
        for (class_5481 line : lines) {
            context.method_51430(textRenderer, line, x, y, color, false);
            y += 12;
        }
        return y;
    }
}
