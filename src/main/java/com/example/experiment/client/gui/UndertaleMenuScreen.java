/*
 * Shows a menu with a four-entry tab list and a player summary box, and hands drawing and some
 * input for the selected tab to one of four tab objects built in the setup override. Input is a
 * two-mode state machine on isTabActive. While it is false, up and down move selectedTab with
 * wraparound, Enter or Z opens the tab, and X or Escape closes the screen. While it is true, the
 * save point tab sees keys, clicks and typed characters first, the journal tab takes up and down,
 * and X or Escape returns to the list. The summary box reads level and experience from
 * ClientGenocideData, and name and health from the client player when one exists.
 */
package com.example.experiment.client.gui;

import com.example.experiment.ExperimentMod;
import com.example.experiment.client.ClientGenocideData;

import java.util.Locale;

import net.minecraft.class_1109;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_437;
import org.lwjgl.glfw.GLFW;

public class UndertaleMenuScreen extends class_437 {
    /**
     * Index into tabs, kept within 0..tabs.length-1 by the wraparound in the key handler; it picks
     * both the highlighted label and which tab object draws.
     */
    private int selectedTab = 0;
    /**
     * Order here fixes the index each tab object is matched to in the render and input branches: 0
     * stat, 1 journal, 2 abilities, 3 save point.
     */
    private final String[] tabs = {"STAT", "JOURNAL", "ABILITIES", "SAVE_POINT"};

    public static final class_2960 SOUL_TEXTURE = class_2960.method_60655("experiment", "textures/gui/sprites/soul.png");

    private StatTab statTab;
    private JournalTab journalTab;
    private AbilitiesTab abilitiesTab;
    private SavePointTab savePointTab;

    public UndertaleMenuScreen() {
        super(class_2561.method_43470("Menu"));
    }

    @Override
    protected void method_25426() {
        // The tab fields stay null until this runs, which is why every later use checks them for
        // null; each tab gets the same three screen values this method sees.
        super.method_25426();
        statTab = new StatTab(this.field_22787, this.field_22789, this.field_22790);
        journalTab = new JournalTab(this.field_22787, this.field_22789, this.field_22790);
        abilitiesTab = new AbilitiesTab(this.field_22787, this.field_22789, this.field_22790);
        savePointTab = new SavePointTab(this.field_22787, this.field_22789, this.field_22790);
    }

    /**
     * The empty body replaces the inherited behaviour of this hook, so it draws nothing.
     */
    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);

        int boxX = 20;
        // The tab box is centred around mid-height; with a height of 240, boxY is 40, labels sit
        // at y 60, 80, 100 and 120, and the info box spans 160 to 240.
        int boxY = this.field_22790 / 2 - 80;
        int boxWidth = 95;
        int boxHeight = 110;

        context.method_25294(boxX, boxY, boxX + boxWidth, boxY + boxHeight, 0xFF000000);
        context.method_49601(boxX, boxY, boxWidth, boxHeight, 0xFFFFFFFF);

        // A single style built from the experiment:deltarune identifier, applied to every label
        // below.
        class_2583 deltaStyle = class_2583.field_24360.method_27704(class_2960.method_60655("experiment", "deltarune"));

        for (int i = 0; i < tabs.length; i++) {
            // Lowercasing with Locale.ROOT keeps keys stable in any locale, so SAVE_POINT always
            // yields gui.experiment.tab.save_point.
            class_2561 tabName = class_2561.method_43471("gui.experiment.tab." + tabs[i].toLowerCase(Locale.ROOT)).method_10862(deltaStyle);

            context.method_51439(this.field_22793, tabName, boxX + 25, boxY + 20 + i * 20, i == selectedTab ? 0xFFFFFF : 0x888888, false);

            // The soul cursor is only shown while navigating the tab list
            if (i == selectedTab && !isTabActive) {
                // The 8x8 soul sits 15 pixels left of the label on the same row.
                context.method_25290(SOUL_TEXTURE, boxX + 10, boxY + 20 + i * 20, 0.0F, 0.0F, 8, 8, 8, 8);
            }
        }

        int infoBoxY = boxY + boxHeight + 10;
        int infoBoxHeight = 80;
        context.method_25294(boxX, infoBoxY, boxX + boxWidth, infoBoxY + infoBoxHeight, 0xFF000000);
        context.method_49601(boxX, infoBoxY, boxWidth, infoBoxHeight, 0xFFFFFFFF);

        // Falls back to Chara when there is no client player; names longer than 8 characters are
        // cut, so a 12-character name keeps its first 8.
        String playerRealName = this.field_22787.field_1724 != null ? this.field_22787.field_1724.method_5477().getString() : "Chara";
        if (playerRealName.length() > 8) {
            playerRealName = playerRealName.substring(0, 8);
        }

        int lv = ClientGenocideData.lv;
        // Health is cast to int, so 19.5 shows as 19; without a player both values default to 20.
        int hp = this.field_22787.field_1724 != null ? (int) this.field_22787.field_1724.method_6032() : 20;
        int maxHp = this.field_22787.field_1724 != null ? (int) this.field_22787.field_1724.method_6063() : 20;
        int exp = ClientGenocideData.exp;

        context.method_51439(this.field_22793, class_2561.method_43470(playerRealName).method_10862(deltaStyle), boxX + 10, infoBoxY + 10, 0xFFFFFFFF, false);
        context.method_51439(this.field_22793, class_2561.method_43471("gui.experiment.menu.lv").method_27693(" " + lv).method_10862(deltaStyle), boxX + 10, infoBoxY + 25, 0xFFFFFFFF, false);
        context.method_51439(this.field_22793, class_2561.method_43471("gui.experiment.menu.hp").method_27693(" " + hp + "/" + maxHp).method_10862(deltaStyle), boxX + 10, infoBoxY + 40, 0xFFFFFFFF, false);
        context.method_51439(this.field_22793, class_2561.method_43471("gui.experiment.menu.exp").method_27693(" " + exp).method_10862(deltaStyle), boxX + 10, infoBoxY + 55, 0xFFFFFFFF, false);

        // Tab content is drawn after the menu boxes, so it appears on top of them.
        if (isTabActive) {
            if (selectedTab == 0 && statTab != null) {
                statTab.render(context, mouseX, mouseY, delta);
            } else if (selectedTab == 1 && journalTab != null) {
                journalTab.render(context, mouseX, mouseY, delta);
            } else if (selectedTab == 2 && abilitiesTab != null) {
                abilitiesTab.render(context, mouseX, mouseY, delta);
            } else if (selectedTab == 3 && savePointTab != null) {
                savePointTab.render(context, mouseX, mouseY, delta);
            }
        }
    }

    /**
     * False means the cursor is in the tab list; true means input and drawing go to the selected
     * tab.
     */
    private boolean isTabActive = false;

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Clicks reach a tab only when the save point tab is open; in every other case they go
        // straight to the parent.
        if (isTabActive && selectedTab == 3 && savePointTab != null) {
            if (savePointTab.mouseClicked(mouseX, mouseY, button)) {
                return true;
            }
        }
        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (isTabActive) {
            if (selectedTab == 3 && savePointTab != null) {
                // The save point tab sees the key before the X and Escape check, so by returning
                // true it can keep those keys from leaving the tab.
                if (savePointTab.keyPressed(keyCode, scanCode, modifiers)) return true;
            }

            if (keyCode == GLFW.GLFW_KEY_X || keyCode == GLFW.GLFW_KEY_ESCAPE) {
                isTabActive = false;
                this.field_22787.method_1483().method_4873(class_1109.method_4758(ExperimentMod.SND_SELECT, 1.0f));
                return true;
            }

            if (selectedTab == 1) {
                if (keyCode == GLFW.GLFW_KEY_UP || keyCode == GLFW.GLFW_KEY_W ||
                        keyCode == GLFW.GLFW_KEY_DOWN || keyCode == GLFW.GLFW_KEY_S) {
                    // The squeak plays only when the journal reports a change, but the key is
                    // consumed either way.
                    if (journalTab.handleInput(keyCode)) {
                        this.field_22787.method_1483().method_4873(class_1109.method_4758(ExperimentMod.SND_SQUEAK, 1.0f));
                    }
                    return true;
                }
            }
        } else {
            if (keyCode == GLFW.GLFW_KEY_UP || keyCode == GLFW.GLFW_KEY_W) {
                selectedTab--;
                // Wraps upward: from index 0, UP gives -1, which becomes 3.
                if (selectedTab < 0) selectedTab = tabs.length - 1;
                this.field_22787.method_1483().method_4873(class_1109.method_4758(ExperimentMod.SND_SQUEAK, 1.0f));
                return true;
            }
            if (keyCode == GLFW.GLFW_KEY_DOWN || keyCode == GLFW.GLFW_KEY_S) {
                selectedTab++;
                // Wraps downward: from index 3, DOWN gives 4, which becomes 0.
                if (selectedTab >= tabs.length) selectedTab = 0;
                this.field_22787.method_1483().method_4873(class_1109.method_4758(ExperimentMod.SND_SQUEAK, 1.0f));
                return true;
            }
            if (keyCode == GLFW.GLFW_KEY_ENTER || keyCode == GLFW.GLFW_KEY_Z) {
                this.field_22787.method_1483().method_4873(class_1109.method_4758(ExperimentMod.SND_SELECT, 1.0f));
                isTabActive = true;
                return true;
            }
            if (keyCode == GLFW.GLFW_KEY_X || keyCode == GLFW.GLFW_KEY_ESCAPE) {
                // In list mode X or Escape closes the whole screen rather than stepping back.
                this.method_25419();
                return true;
            }
        }

        return super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean method_25421() {
        // Always answers false, discarding whatever the parent would report.
        return false;
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        // Typed characters go only to the open save point tab, and reach the parent when it
        // declines them.
        if (isTabActive && selectedTab == 3 && savePointTab != null) {
            if (savePointTab.charTyped(chr, modifiers)) return true;
        }
        return super.method_25400(chr, modifiers);
    }

    @Override
    public void method_25432() {
        super.method_25432();
        // Guarded because the field is set only once the setup override has run; gives the save
        // point tab a chance to react when the screen goes away.
        if (savePointTab != null) {
            savePointTab.onClosed();
        }
    }
}
