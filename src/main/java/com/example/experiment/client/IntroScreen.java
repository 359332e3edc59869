/*
 * Plays a typed-out sequence of six translated phrases on a black screen, revealing characters at
 * a fixed rate and moving on when Enter is pressed. The render pass drives the animation: it
 * starts the music instance on first use, grows the visible prefix from elapsed time, draws it at
 * double scale, and steps the heart animation state machine. Key handling either completes the
 * current phrase or advances it, except after phrase index 1 and at the last phrase, where it
 * starts the heart appear or disappear animation instead. When those animations finish, the render
 * pass advances the phrase or closes the screen.
 */
package com.example.experiment.client;

import com.example.experiment.ExperimentMod;

import net.minecraft.class_1109;
import net.minecraft.class_156;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_437;

import org.lwjgl.glfw.GLFW;

public class IntroScreen extends class_437 {
    private static final String[] PHRASE_KEYS = {
            "experiment.intro.1",
            "experiment.intro.2",
            "experiment.intro.3",
            "experiment.intro.4",
            "experiment.intro.5",
            "experiment.intro.6"
    };

    /**
     * Flow is HIDDEN, then APPEARING after Enter on a finished phrase index 1, then VISIBLE once
     * 15 frames have played, then DISAPPEARING after Enter on the finished last phrase, after
     * which the screen closes.
     */
    private enum HeartState { HIDDEN, APPEARING, VISIBLE, DISAPPEARING }

    private int currentPhraseIndex = 0;
    private int displayedCharacters = 0;
    /**
     * Zero means the timer is unset for the current phrase, so render seeds it with the current
     * time and the first character appears one interval later.
     */
    private long lastCharTime = 0L;
    private long animationStartTime = 0L;
    private static final long MILLIS_PER_CHAR = 70L;

    /**
     * A value of -1 means nothing is saved, so the value is captured only once even if the init
     * hook runs again, and it is restored only once.
     */
    private int originalBlurriness = -1;
    private IntroMusicInstance introMusic;

    /**
     * Each flag makes its sound play once per animation and is cleared when that animation starts.
     */
    private boolean playedStartSound = false;
    private boolean playedEndSound = false;

    private HeartState heartState = HeartState.HIDDEN;

    public IntroScreen() {
        super(class_2561.method_43470("Intro"));
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // The -1 check keeps a second call from saving the already-zeroed value over the real one.
        if (this.field_22787 != null && this.field_22787.field_1690 != null && originalBlurriness == -1) {
            originalBlurriness = this.field_22787.field_1690.method_57702().method_41753();
            this.field_22787.field_1690.method_57702().method_41748(0);
        }
    }

    /**
     * Resetting lastCharTime to 0 makes the next frame restart typing timing. Moving past the last
     * key closes the screen, and render then skips all phrase drawing because the index is out of
     * range.
     */
    private void advancePhrase() {
        this.currentPhraseIndex++;
        this.displayedCharacters = 0;
        this.lastCharTime = 0L;
        if (this.currentPhraseIndex >= PHRASE_KEYS.length) {
            this.method_25419();
        }
    }

    @Override
    public void method_25432() {
        if (this.field_22787 != null && this.field_22787.field_1690 != null && originalBlurriness != -1) {
            this.field_22787.field_1690.method_57702().method_41748(originalBlurriness);
            originalBlurriness = -1;
        }
        // The music is stopped only if render has already created it.
        if (this.field_22787 != null && this.introMusic != null) {
            this.field_22787.method_1483().method_4870(this.introMusic);
        }
        super.method_25432();
    }

    @Override
    public boolean method_25421() {
        return true;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // The music is created on the first rendered frame and never again, because introMusic
        // then stays non-null.
        if (this.field_22787 != null && this.introMusic == null) {
            this.introMusic = new IntroMusicInstance();
            this.field_22787.method_1483().method_4873(this.introMusic);
        }

        context.method_25294(0, 0, this.field_22789, this.field_22790, 0xFF000000);

        if (this.currentPhraseIndex < PHRASE_KEYS.length) {
            String fullText = class_2561.method_43471(PHRASE_KEYS[this.currentPhraseIndex]).getString();
            long currentTime = class_156.method_658();

            if (this.lastCharTime == 0L) this.lastCharTime = currentTime;
            // This catches up after slow frames and carries over the remainder. For example, with
            // lastCharTime 1000 and now 1250, elapsed is 250, so 3 characters are added and
            // lastCharTime becomes 1210, leaving 40 ms toward the next character.
            if (this.displayedCharacters < fullText.length() && (currentTime - this.lastCharTime >= MILLIS_PER_CHAR)) {
                long elapsed = currentTime - this.lastCharTime;
                int charsToAdd = (int) (elapsed / MILLIS_PER_CHAR);
                this.displayedCharacters = Math.min(this.displayedCharacters + charsToAdd, fullText.length());
                this.lastCharTime = currentTime - (elapsed % MILLIS_PER_CHAR);
            }

            int charsToShow = Math.min(this.displayedCharacters, fullText.length());
            String textToShow = fullText.substring(0, charsToShow);
            // A limit of -1 keeps trailing empty lines, so a phrase ending in a newline still
            // takes up its line height.
            String[] lines = textToShow.split("\n", -1);

            context.method_51448().method_22903();
            // Everything up to the matching pop is drawn at 2x scale, which is why width and
            // height are halved below.
            context.method_51448().method_22905(2.0f, 2.0f, 2.0f);

            int scaledWidth = this.field_22789 / 2;
            int scaledHeight = this.field_22790 / 2;

            int lineHeight = this.field_22793.field_2000 + 2;
            // This centers the block vertically in scaled space. For example, a height of 480
            // gives scaledHeight 240, and 3 lines of 11 px give startY = 120 - 16 = 104.
            int startY = scaledHeight / 2 - (lines.length * lineHeight / 2);
            int currentY = startY;

            // Не рисуем текст во время анимации сердец
            boolean drawText = (heartState != HeartState.APPEARING && heartState != HeartState.DISAPPEARING);

            // currentY advances even when text is hidden, so the heart keeps the same position
            // during its animations.
            for (String line : lines) {
                if (drawText) {
                    class_2561 text = class_2561.method_43470(line).method_10862(class_2583.field_24360.method_27704(class_2960.method_60655("experiment", "deltarune")));
                    int textWidth = this.field_22793.method_27525(text);
                    int x = (scaledWidth - textWidth) / 2;
                    int y = currentY;

                    // Four one-pixel offsets in translucent white form a faint outline, and the
                    // solid white text is drawn on top.
                    int shadowColor = 0x33FFFFFF;
                    context.method_51439(this.field_22793, text, x - 1, y, shadowColor, false);
                    context.method_51439(this.field_22793, text, x + 1, y, shadowColor, false);
                    context.method_51439(this.field_22793, text, x, y - 1, shadowColor, false);
                    context.method_51439(this.field_22793, text, x, y + 1, shadowColor, false);
                    context.method_51439(this.field_22793, text, x, y, 0xFFFFFF, false);
                }
                currentY += lineHeight;
            }

            if (heartState != HeartState.HIDDEN) {
                long currentTimeAnim = class_156.method_658();
                long elapsedAnim = currentTimeAnim - animationStartTime;

                // This gives a vertical bob of plus or minus 2 px with a period of about 3.8
                // seconds.
                float bobbing = (float) Math.sin(currentTimeAnim / 600.0) * 2.0f;

                // Опускаем сердце чуть ниже к центру
                int heartY = currentY + 10 + (int) bobbing;

                if (heartState == HeartState.APPEARING) {
                    if (!playedStartSound && this.field_22787 != null) {
                        this.field_22787.method_1483().method_4873(class_1109.method_4757(ExperimentMod.START_DELTARUNE_SOUND, 1.0f, 5.0f));
                        playedStartSound = true;
                    }
                    // One frame lasts 100 ms, so frames 0 to 14 span 1.5 s. At 1500 ms the index
                    // becomes 15, so it is clamped to 14, the heart becomes VISIBLE, and typing of
                    // the next phrase begins.
                    int frameIndex = (int) (elapsedAnim / 100L);
                    if (frameIndex > 14) {
                        frameIndex = 14;
                        heartState = HeartState.VISIBLE;
                        advancePhrase();
                    }
                    context.method_52706(class_2960.method_60655("experiment", "soul_start_" + frameIndex), (scaledWidth / 2) - 7, heartY - 1416, 15, 2768);

                } else if (heartState == HeartState.VISIBLE) {
                    // Статическое сердце (кадр 14), которое только парит без падения
                    context.method_52706(class_2960.method_60655("experiment", "soul_start_14"), (scaledWidth / 2) - 7, heartY - 1416, 15, 2768);

                } else if (heartState == HeartState.DISAPPEARING) {
                    if (!playedEndSound && this.field_22787 != null) {
                        this.field_22787.method_1483().method_4873(class_1109.method_4757(ExperimentMod.START_DELTARUNE_SOUND, 1.0f, 5.0f));
                        playedEndSound = true;
                    }
                    int frameIndex = (int) (elapsedAnim / 100L);
                    // Past frame 14 the screen closes without drawing that frame.
                    if (frameIndex > 14) {
                        frameIndex = 14;
                        this.method_25419();
                    } else {
                        context.method_52706(class_2960.method_60655("experiment", "soul_end_" + frameIndex), (scaledWidth / 2) - 7, heartY - 1416, 15, 2768);
                    }
                }
            }

            // This pops the transform pushed before scaling.
            context.method_51448().method_22909();
        }

        super.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Enter and keypad Enter are always consumed, even when they change nothing.
        if (keyCode == GLFW.GLFW_KEY_ENTER || keyCode == GLFW.GLFW_KEY_KP_ENTER) {
            if (currentPhraseIndex < PHRASE_KEYS.length) {
                String fullText = class_2561.method_43471(PHRASE_KEYS[this.currentPhraseIndex]).getString();

                // The first press on an unfinished phrase reveals all of it.
                if (this.displayedCharacters < fullText.length()) {
                    this.displayedCharacters = fullText.length();
                } else {
                    // Presses are ignored while a heart animation plays, so a phrase cannot be
                    // skipped mid-animation.
                    if (heartState == HeartState.APPEARING || heartState == HeartState.DISAPPEARING) return true;

                    // Вход: когда текст 2 закончился
                    if (currentPhraseIndex == 1 && heartState == HeartState.HIDDEN) {
                        // The phrase is not advanced here, because render advances it when the
                        // appear animation finishes.
                        heartState = HeartState.APPEARING;
                        animationStartTime = class_156.method_658();
                        playedStartSound = false;
                        return true;
                    }
                    // Выход: последний текст
                    if (currentPhraseIndex == PHRASE_KEYS.length - 1 && heartState == HeartState.VISIBLE) {
                        // The screen is closed by render after the disappear animation finishes,
                        // not here.
                        heartState = HeartState.DISAPPEARING;
                        animationStartTime = class_156.method_658();
                        playedEndSound = false;
                        return true;
                    }

                    advancePhrase();
                }
            }
            return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean method_25422() {
        return false;
    }
}
