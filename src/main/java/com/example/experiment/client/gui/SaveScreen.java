/*
 * Runs a save-point dialog in three stages: a typed-out description of the current location, a
 * healed message, and then a save box with Save and Return choices. Each frame, the render method
 * advances the typewriter state in charIndex and lastCharTime, while the key handler skips the
 * typing, advances dialogState or moves the selection. Both read getCurrentFullText, so skipping
 * always jumps to exactly the text being typed. Choosing Save sets saved, plays a sound and sends
 * RequestSavePayload with the save position; the box then shows the current name,
 * ClientGenocideData level, time and location in yellow.
 */
package com.example.experiment.client.gui;

import com.example.experiment.ExperimentMod;
import com.example.experiment.client.ClientGenocideData;
import com.example.experiment.network.RequestSavePayload;

import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1109;
import net.minecraft.class_156;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_5481;
import org.lwjgl.glfw.GLFW;

public class SaveScreen extends class_437 {
    /**
     * Block position sent to the server in RequestSavePayload when the player picks Save.
     */
    private final class_2338 savePos;
    /**
     * When false and nothing has been saved this session, the box shows an empty-slot placeholder
     * instead of savedName, savedLv, savedTime and savedLocation.
     */
    private final boolean hasSavedBefore;
    private final String savedName;
    private final int savedLv;
    private final String savedTime;
    private final String savedLocation;
    private final String currentTime;
    private final String currentLocation;

    /**
     * 0 selects Save and 1 selects Return; the left and right keys only ever toggle between these
     * two values.
     */
    private int selectedOption = 0;
    /**
     * Set once Save is chosen and never cleared, so after that the box shows the confirmation and
     * any confirm or cancel key closes.
     */
    private boolean saved = false;

    // 0: location description, 1: healed message, 2: save box
    private int dialogState = 0;
    /**
     * Number of characters of the current dialog text shown so far; reset to 0 whenever
     * dialogState advances.
     */
    private int charIndex = 0;
    /**
     * Zero means the typing has not started; the first rendered frame stores the current time, so
     * the first character appears only after 30 ms have passed.
     */
    private long lastCharTime = 0;

    public SaveScreen(class_2338 pos, boolean hasSavedBefore, String savedName, int savedLv, String savedTime, String savedLocation, String currentTime, String currentLocation) {
        super(class_2561.method_43470("Save"));
        this.savePos = pos;
        this.hasSavedBefore = hasSavedBefore;
        this.savedName = savedName;
        this.savedLv = savedLv;
        this.savedTime = savedTime;
        this.savedLocation = savedLocation;
        this.currentTime = currentTime;
        this.currentLocation = currentLocation;
    }

    @Override
    public boolean method_25421() { return true; }

    @Override
    public boolean method_25422() { return true; }

    /**
     * Left empty, so nothing is drawn for this background step and only the boxes below are
     * painted.
     */
    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {}

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);

        // Every piece of text on this screen uses this style with the experiment:deltarune font.
        class_2583 deltaStyle = class_2583.field_24360.method_27704(class_2960.method_60655("experiment", "deltarune"));

        if (dialogState < 2) {
            // The dialog box keeps a 20 px margin on each side but is capped at 600 px: a 1000 px
            // wide screen gives width 600 at x 200, and a 400 px screen gives width 360 at x 20.
            int boxWidth = Math.min(this.field_22789 - 40, 600);
            int boxHeight = 75;
            int boxX = (this.field_22789 - boxWidth) / 2;
            int boxY = this.field_22790 - boxHeight - 20;

            context.method_25294(boxX, boxY, boxX + boxWidth, boxY + boxHeight, 0xFF000000);
            context.method_49601(boxX, boxY, boxWidth, boxHeight, 0xFFFFFFFF);

            // Typewriter effect: reveal one character every 30 ms
            String fullText = getCurrentFullText();
            long now = class_156.method_658();
            if (lastCharTime == 0) lastCharTime = now;

            // At most one character is revealed per frame, even if several 30 ms steps have
            // passed, so a slow frame delays the text rather than skipping letters.
            if (charIndex < fullText.length() && now - lastCharTime > 30) {
                charIndex++;
                lastCharTime = now;
                char c = fullText.charAt(charIndex - 1);
                // Only letters and digits play the typing sound, so spaces and punctuation are
                // silent.
                if (Character.isLetterOrDigit(c)) {
                    this.field_22787.method_1483().method_4873(class_1109.method_4758(ExperimentMod.SND_TXT1, 1.0f));
                }
            }

            String printed = fullText.substring(0, charIndex);
            // Wrapping at boxWidth - 30 leaves 15 px of padding on each side, matching the x
            // offset below; each wrapped line is placed 20 px below the previous one.
            List<class_5481> lines = this.field_22793.method_1728(class_2561.method_43470(printed).method_10862(deltaStyle), boxWidth - 30);

            int textY = boxY + 15;
            for (class_5481 line : lines) {
                context.method_51430(this.field_22793, line, boxX + 15, textY, 0xFFFFFFFF, false);
                textY += 20;
            }
            // Returning here keeps the save box hidden until both dialog stages are done.
            return;
        }

        int optBoxWidth = 220;
        int optBoxHeight = 100;
        int optBoxX = (this.field_22789 - optBoxWidth) / 2;
        int optBoxY = (this.field_22790 - optBoxHeight) / 2;

        context.method_25294(optBoxX, optBoxY, optBoxX + optBoxWidth, optBoxY + optBoxHeight, 0xFF000000);
        context.method_49601(optBoxX, optBoxY, optBoxWidth, optBoxHeight, 0xFFFFFFFF);

        int headerColor = saved ? 0xFFFFFF00 : 0xFFFFFFFF;

        String nameVal;
        String lvVal;
        String timeVal;
        String locVal;

        // The values come from three sources: live data right after saving, placeholders for a
        // first save, or the stored previous save otherwise.
        if (saved) {
            nameVal = getPlayerName();
            lvVal = String.valueOf(ClientGenocideData.lv);
            timeVal = currentTime;
            locVal = translateLocation(currentLocation);
        } else if (!hasSavedBefore) {
            nameVal = class_2561.method_43471("gui.experiment.save.empty").getString();
            lvVal = "0";
            timeVal = "0:00";
            locVal = "-----";
        } else {
            nameVal = savedName;
            lvVal = String.valueOf(savedLv);
            timeVal = savedTime;
            locVal = translateLocation(savedLocation);
        }

        context.method_51439(this.field_22793, class_2561.method_43470(nameVal).method_10862(deltaStyle), optBoxX + 15, optBoxY + 15, headerColor, false);

        class_2561 lvText = class_2561.method_43470("LV " + lvVal).method_10862(deltaStyle);
        context.method_51439(this.field_22793, lvText, optBoxX + optBoxWidth / 2 - 20, optBoxY + 15, headerColor, false);

        context.method_51439(this.field_22793, class_2561.method_43470(timeVal).method_10862(deltaStyle), optBoxX + optBoxWidth - 50, optBoxY + 15, headerColor, false);

        context.method_51439(this.field_22793, class_2561.method_43470(locVal).method_10862(deltaStyle), optBoxX + 15, optBoxY + 35, headerColor, false);

        if (saved) {
            class_2561 savedMsg = class_2561.method_43471("gui.experiment.save.saved").method_10862(deltaStyle);
            context.method_51439(this.field_22793, savedMsg, optBoxX + 15, optBoxY + 60, 0xFFFFFF00, false);
        } else {
            int btnY = optBoxY + 70;
            int opt1X = optBoxX + 40;
            int opt2X = optBoxX + optBoxWidth - 100;

            class_2561 saveBtn = class_2561.method_43471("gui.experiment.save.button.save").method_10862(deltaStyle);
            class_2561 returnBtn = class_2561.method_43471("gui.experiment.save.button.return").method_10862(deltaStyle);

            context.method_51439(this.field_22793, saveBtn, opt1X, btnY, selectedOption == 0 ? 0xFFFFFF : 0x888888, false);
            context.method_51439(this.field_22793, returnBtn, opt2X, btnY, selectedOption == 1 ? 0xFFFFFF : 0x888888, false);

            // The soul icon sits 12 px left of whichever option is selected.
            int heartX = selectedOption == 0 ? opt1X - 12 : opt2X - 12;
            context.method_25290(UndertaleMenuScreen.SOUL_TEXTURE, heartX, btnY + 1, 0.0F, 0.0F, 8, 8, 8, 8);
        }
    }

    /**
     * A string containing a dot is looked up as a translation key, any other string is shown as it
     * is, and null becomes "-----".
     */
    private String translateLocation(String loc) {
        if (loc != null && loc.contains(".")) {
            return class_2561.method_43471(loc).getString();
        }
        return loc == null ? "-----" : loc;
    }

    private String getCurrentFullText() {
        if (dialogState == 0) {
            // The description key is the location string with ".desc" appended; for example, a
            // location of "zone.ruins" looks up "zone.ruins.desc".
            String descKey = currentLocation + ".desc";
            String desc = class_2561.method_43471(descKey).getString();

            // No translation found for the description: fall back to the generic one
            if (desc.equals(descKey)) {
                String zoneName = translateLocation(currentLocation);
                desc = class_2561.method_43469("gui.experiment.save.default_desc", zoneName).getString();
            }

            // The description is wrapped in parentheses after the "* " prefix used by the dialog
            // lines.
            return "* (" + desc + ")";
        } else if (dialogState == 1) {
            return "* " + class_2561.method_43471("gui.experiment.save.healed").getString();
        }
        // The save-box state has no typed text, so the typewriter logic never runs there.
        return "";
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // While a dialog stage is showing, the first confirm press completes the typing and a
        // second press moves to the next stage; after the healed message, dialogState reaches 2
        // and the save box appears.
        if (dialogState < 2) {
            if (keyCode == GLFW.GLFW_KEY_ENTER || keyCode == GLFW.GLFW_KEY_Z) {
                String fullText = getCurrentFullText();
                if (charIndex < fullText.length()) {
                    charIndex = fullText.length();
                } else {
                    dialogState++;
                    charIndex = 0;
                    // The heal sound plays once, on entering the healed-message stage.
                    if (dialogState == 1) {
                        this.field_22787.method_1483().method_4873(class_1109.method_4758(ExperimentMod.SND_HEAL_C, 1.0f));
                    }
                }
                return true;
            }
            if (keyCode == GLFW.GLFW_KEY_ESCAPE || keyCode == GLFW.GLFW_KEY_X) {
                this.method_25419();
                return true;
            }
            return super.method_25404(keyCode, scanCode, modifiers);
        }

        if (saved) {
            if (keyCode == GLFW.GLFW_KEY_ENTER || keyCode == GLFW.GLFW_KEY_Z ||
                    keyCode == GLFW.GLFW_KEY_ESCAPE || keyCode == GLFW.GLFW_KEY_X) {
                this.method_25419();
                return true;
            }
            return super.method_25404(keyCode, scanCode, modifiers);
        }

        // Left only changes the selection from 1 to 0 and right only from 0 to 1, without
        // wrapping; the squeak sound plays only when the selection actually changes.
        if (keyCode == GLFW.GLFW_KEY_LEFT || keyCode == GLFW.GLFW_KEY_A) {
            if (selectedOption == 1) {
                selectedOption = 0;
                this.field_22787.method_1483().method_4873(class_1109.method_4758(ExperimentMod.SND_SQUEAK, 1.0f));
            }
            return true;
        }
        if (keyCode == GLFW.GLFW_KEY_RIGHT || keyCode == GLFW.GLFW_KEY_D) {
            if (selectedOption == 0) {
                selectedOption = 1;
                this.field_22787.method_1483().method_4873(class_1109.method_4758(ExperimentMod.SND_SQUEAK, 1.0f));
            }
            return true;
        }

        if (keyCode == GLFW.GLFW_KEY_ENTER || keyCode == GLFW.GLFW_KEY_Z) {
            if (selectedOption == 0) {
                this.field_22787.method_1483().method_4873(class_1109.method_4758(ExperimentMod.SND_SAVE, 1.0f));
                // saved is set before the payload is sent, so the confirmation shows at once
                // without waiting for any reply from the server.
                saved = true;
                ClientPlayNetworking.send(new RequestSavePayload(savePos));
            } else {
                this.method_25419();
            }
            return true;
        }

        if (keyCode == GLFW.GLFW_KEY_ESCAPE || keyCode == GLFW.GLFW_KEY_X) {
            this.method_25419();
            return true;
        }

        return super.method_25404(keyCode, scanCode, modifiers);
    }

    /**
     * Names are cut to 8 characters, so "Alexander99" becomes "Alexande"; "Chara" is used when
     * there is no player.
     */
    private String getPlayerName() {
        String realName = this.field_22787.field_1724 != null ? this.field_22787.field_1724.method_5477().getString() : "Chara";
        if (realName.length() > 8) {
            return realName.substring(0, 8);
        }
        return realName;
    }
}
