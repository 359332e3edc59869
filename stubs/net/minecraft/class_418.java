// Stand-in for Minecraft 1.21.1's DeathScreen (class_418), for running the mod without the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_418 extends class_437 {
    private final class_2561 field_2450;
    private final boolean field_18974;
    private int field_2451;
    private final List<class_4185> field_33809 = new ArrayList<>();

    public class_418(class_2561 message, boolean isHardcore) {
        super(class_2561.method_43471(isHardcore ? "deathScreen.title.hardcore" : "deathScreen.title"));
        field_2450 = message;
        field_18974 = isHardcore;
    }

    protected void method_25426() {
        field_2451 = 0;
        field_33809.clear();
        class_2561 respawn = class_2561.method_43471(field_18974 ? "deathScreen.spectate" : "deathScreen.respawn");
        field_33809.add(method_37063(class_4185.method_46430(respawn, button -> {
            field_22787.method_1562().method_52787(new class_2799(class_2799.class_2800.field_12774));
            button.field_22763 = false;
        }).method_46434(field_22789 / 2 - 100, field_22790 / 4 + 72, 200, 20).method_46431()));
        field_33809.add(method_37063(class_4185.method_46430(class_2561.method_43471("deathScreen.titleScreen"), button -> method_22364())
            .method_46434(field_22789 / 2 - 100, field_22790 / 4 + 96, 200, 20).method_46431()));
        method_49299(false);
    }
    public boolean method_25422() { return false; }
    // The game asks for a confirmation first (unless hardcore); the stand-in quits at once.
    private void method_22364() {
        if (field_22787.field_1687 != null) field_22787.field_1687.method_8525();
        field_22787.method_56134(new class_424(class_2561.method_43471("menu.savingLevel")));
        field_22787.method_1507(new class_442());
    }
    public void method_25393() {
        super.method_25393();
        if (++field_2451 == 20) method_49299(true);
    }
    private void method_49299(boolean active) { for (class_4185 b : field_33809) b.field_22763 = active; }
    /**
     * Fills one flat colour here; the game draws a vertical gradient from this colour to a second
     * one.
     */
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(0, 0, field_22789, field_22790, 0x60500000);
    }
    /**
     * Draws only the title and the death message; the game also shows the player's score line.
     */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        context.method_51448().method_22903();
        context.method_51448().method_22905(2.0f, 2.0f, 2.0f);
        context.method_51439(field_22793, field_22785, field_22789 / 4 - field_22793.method_27525(field_22785) / 2, 30, 0xFFFFFF, true);
        context.method_51448().method_22909();
        if (field_2450 != null) context.method_51439(field_22793, field_2450, field_22789 / 2 - field_22793.method_27525(field_2450) / 2, 85, 0xFFFFFF, true);
    }
}
