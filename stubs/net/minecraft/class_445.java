// Stand-in for Minecraft 1.21.1's CreditsScreen (class_445), for running the mod without the game.
package net.minecraft;

public class class_445 extends class_437 {
    private final boolean field_2627;
    private final Runnable field_2630;
    private float field_2628;

    public class_445(boolean endCredits, Runnable finishAction) {
        super(class_2561.method_43470(""));
        field_2627 = endCredits;
        field_2630 = finishAction;
    }
    // The credits roll for a while; closing them (Esc or the end of the roll) runs the finish action.
    public void method_25393() { if (++field_2628 > 2000) method_25419(); }
    public void method_25419() { field_2630.run(); }
    public boolean method_25421() { return !field_2627; }
}
