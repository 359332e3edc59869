/*
 * Runs a keyboard-only final choice. An intro line from the translation key experiment.outro.intro
 * types out one character every two ticks. After that, two options appear, and left/right (or A/D)
 * move a heart between them. Enter or Z either sends a rollback and closes at once (neutral run,
 * option 0), or locks the choice, counts 100 ticks while the screen fades to white, and then calls
 * one of two world-rewriting routines. Both routines wait on a background thread until the
 * integrated server reports stopped, then return to class_442 on the client thread.
 */
package com.example.experiment.client.gui;

import com.example.experiment.ExperimentMod;
import com.example.experiment.network.GrantAdvancementPayload;
import com.example.experiment.network.PerformRollbackPayload;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1109;
import net.minecraft.class_1132;
import net.minecraft.class_2487;
import net.minecraft.class_2505;
import net.minecraft.class_2507;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2799;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_424;
import net.minecraft.class_437;
import net.minecraft.class_442;
import net.minecraft.class_5218;
import org.lwjgl.glfw.GLFW;

public class OutroScreen extends class_437 {
    /**
     * Counts ticks only until a choice is locked. Half its value is the number of intro characters
     * shown, and both key handling and rendering decide "text finished" from it.
     */
    private int ticksOpen = 0;
    private int selectedOption = 0; // 0 для первой опции, 1 для второй
    /**
     * Once set, keys fall through to the superclass and ticks go to eraseTicks instead of
     * ticksOpen. It is always set together with eraseChosen, so after any locked choice the render
     * uses the eraseChosen branch.
     */
    private boolean choiceMade = false;
    private boolean eraseChosen = false;
    /**
     * Drives both the fade alpha in method_25394 and the hand-off in method_25393, which fires
     * when it equals exactly 100.
     */
    private int eraseTicks = 0;
    /**
     * When true, option 0 uses a different label key and a rollback instead of the erase path, and
     * every confirm first sends the "neutral" advancement request.
     */
    private final boolean isNeutral;

    public OutroScreen(boolean isNeutral) {
        super(class_2561.method_43470("Outro"));
        this.isNeutral = isNeutral;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // Никаких кнопок, управление через клавиатуру
    }

    @Override
    public boolean method_25422() {
        return false; // Предотвращаем остановку игры и паузу
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (this.choiceMade) return super.method_25404(keyCode, scanCode, modifiers);
        // Must use the same key as the render branch, or the options could accept input before
        // they are drawn. Example: a 22-character line is complete at ticksOpen 44.
        String fullIntro = class_2561.method_43471("experiment.outro.intro").getString();
        boolean textFullyAppeared = (this.ticksOpen / 2) >= fullIntro.length();

        // While the line is still typing, every key is ignored by this screen, including
        // navigation and confirm.
        if (!textFullyAppeared) return super.method_25404(keyCode, scanCode, modifiers);

        // Навигация стрелками
        if (keyCode == GLFW.GLFW_KEY_LEFT || keyCode == GLFW.GLFW_KEY_A) {
            // Pressing toward the side already selected plays no sound, but the return below still
            // claims the key.
            if (selectedOption == 1) {
                selectedOption = 0;
                class_310.method_1551().method_1483().method_4873(class_1109.method_4758(ExperimentMod.SND_SQUEAK, 1.0f));
            }
            return true;
        } else if (keyCode == GLFW.GLFW_KEY_RIGHT || keyCode == GLFW.GLFW_KEY_D) {
            if (selectedOption == 0) {
                selectedOption = 1;
                class_310.method_1551().method_1483().method_4873(class_1109.method_4758(ExperimentMod.SND_SQUEAK, 1.0f));
            }
            return true;
        } else if (keyCode == GLFW.GLFW_KEY_ENTER || keyCode == GLFW.GLFW_KEY_Z) {
            class_310.method_1551().method_1483().method_4873(class_1109.method_4758(ExperimentMod.SND_SELECT, 1.0f));

            // The advancement request goes out for both options in a neutral run, before
            // selectedOption is checked.
            if (this.isNeutral) {
                ClientPlayNetworking.send(new GrantAdvancementPayload("neutral"));
                
                if (this.selectedOption == 0) {
                    // On this path choiceMade stays false and no fade or file work happens. The
                    // class_2799 packet with field_12774 is sent through method_1562, then the
                    // rollback payload with false, then the screen is cleared.
                    this.field_22787.method_1562().method_52787(new class_2799(class_2799.class_2800.field_12774));
                    ClientPlayNetworking.send(new PerformRollbackPayload(false));
                    this.field_22787.method_1507(null); // Закрываем экран
                    return true;
                }
            }

            // Reached by every non-neutral confirm and by neutral option 1. From here method_25393
            // counts eraseTicks and picks the routine by selectedOption.
            this.choiceMade = true;
            this.eraseChosen = true;
            class_310.method_1551().method_1483().method_4873(class_1109.method_4758(ExperimentMod.MUS_CYMBAL, 1.0f)); // МУЗЫКАЛЬНЫЙ ЭФФЕКТ
            return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    /**
     * Walks the tree and deletes in reverse path order, so each child goes before its parent
     * directory. The boolean from File::delete is dropped, so an entry that can't be deleted is
     * passed over without a log; only exceptions from the walk are logged. A missing directory
     * does nothing.
     */
    private void deleteDirectory(Path directory) {
        if (Files.exists(directory)) {
            try (Stream<Path> paths = Files.walk(directory)) {
                paths.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            } catch (Exception e) {
                ExperimentMod.LOGGER.error("Failed to delete directory: " + directory, e);
            }
        }
    }

    private void eraseWorldAndExit() {
        // With method_1576 null, nothing is deleted and the client goes straight to class_442.
        if (this.field_22787.method_1576() != null) {
            // The world path and server are captured into locals before method_8525 and the screen
            // swap. The worker thread then uses these values instead of reading field_22787 again.
            Path worldDir = this.field_22787.method_1576().method_27050(class_5218.field_24188);
            class_1132 server = this.field_22787.method_1576();
            this.field_22787.field_1687.method_8525();
            this.field_22787.method_56134(new class_424(class_2561.method_43470("Erasing...")));
            
            // Runs off the client thread so the polling and sleeps don't stall rendering. An
            // interrupt only cuts one sleep short; the loop keeps waiting until method_3750
            // returns true.
            new Thread(() -> {
                // Ждем полной остановки сервера
                while (!server.method_3750()) {
                    try { Thread.sleep(100); } catch (InterruptedException ignored) {}
                }
                // Дополнительная задержка перед удалением файлов
                try { Thread.sleep(1000); } catch (InterruptedException ignored) {}
                
                try {
                    Path levelDat = worldDir.resolve("level.dat");
                    Path levelDatOld = worldDir.resolve("level.dat_old");
                    Path sessionLock = worldDir.resolve("session.lock");
                    Path iconPng = worldDir.resolve("icon.png");
                    
                    // Only these four top-level files are removed, and the world's folders stay.
                    // All four share one try, so an exception on one skips the rest, but the
                    // screen change below still runs.
                    Files.deleteIfExists(levelDat);
                    Files.deleteIfExists(levelDatOld);
                    Files.deleteIfExists(sessionLock);
                    Files.deleteIfExists(iconPng);
                    
                } catch (Exception e) {
                    ExperimentMod.LOGGER.error("Failed to erase world", e);
                }
                
                // The screen change is posted through execute so it runs on the client thread, not
                // on this worker.
                class_310.method_1551().execute(() -> {
                    this.field_22787.method_1507(new class_442());
                });
            }).start();
        } else {
            this.field_22787.method_1507(new class_442());
        }
    }

    private void overwriteWorldAndExit() {
        if (this.field_22787.method_1576() != null) {
            Path worldDir = this.field_22787.method_1576().method_27050(class_5218.field_24188);
            class_1132 server = this.field_22787.method_1576();
            // normalize drops trailing "." parts, so getFileName gives the save folder name that
            // is used later to reopen the world.
            String folderName = worldDir.normalize().getFileName().toString();
            this.field_22787.field_1687.method_8525();
            
            this.field_22787.method_56134(new class_424(class_2561.method_43470("Rewinding...")));
            
            new Thread(() -> {
                while (!server.method_3750()) {
                    try { Thread.sleep(100); } catch (InterruptedException ignored) {}
                }
                try { Thread.sleep(1000); } catch (InterruptedException ignored) {}
                // Dimension, chunk, entity and POI data are removed as whole trees, before
                // level.dat is edited.
                deleteDirectory(worldDir.resolve("DIM1"));
                deleteDirectory(worldDir.resolve("DIM-1"));
                deleteDirectory(worldDir.resolve("region"));
                deleteDirectory(worldDir.resolve("entities"));
                deleteDirectory(worldDir.resolve("poi"));
                
                // Failures here and in the marker-file write are swallowed without a log, unlike
                // the level.dat edit, which logs.
                try { Files.deleteIfExists(worldDir.resolve("level.dat_old")); } catch (Exception ignored) {}
                
                // Оставляем флаг полного сброса
                try { Files.writeString(worldDir.resolve("experiment_true_reset.txt"), "true"); } catch (Exception ignored) {}
                // Сброс инвентаря игрока через playerdata и статистики
                deleteDirectory(worldDir.resolve("playerdata")); // Удаляет NBT инвентаря (и позиции, здоровье и т.д.)
                deleteDirectory(worldDir.resolve("stats")); // Сброс статистик
                // level.dat is kept but edited in place. If it exists and has a Data compound,
                // Player is removed, time and weather counters are zeroed, DragonFight and
                // DimensionData are reset, and the whole tree is written back. Without a Data
                // compound the file is left unchanged.
                try {
                    Path levelDat = worldDir.resolve("level.dat");
                    if (Files.exists(levelDat)) {
                        class_2487 nbt = class_2507.method_30613(levelDat, class_2505.method_53898());
                        if (nbt != null && nbt.method_10545("Data")) {
                            class_2487 data = nbt.method_10562("Data");
                            if (data.method_10545("Player")) {
                                data.method_10551("Player");
                            }
                            data.method_10544("Time", 0L); // Сброс времени
                            data.method_10544("DayTime", 0L);
                            data.method_10569("ClearWeatherTime", 0); // Сброс погоды
                            data.method_10569("RainTime", 0);
                            data.method_10569("ThunderTime", 0);
                            data.method_10556("Raining", false);
                            data.method_10556("Thundering", false);
                            
                            // Сброс состояния Дракона
                            class_2487 dragonFight = new class_2487();
                            dragonFight.method_10556("NeedsStateScanning", true);
                            dragonFight.method_10556("DragonKilled", false);
                            dragonFight.method_10556("PreviouslyKilled", false);
                            // The new compound replaces any stored one, so no key of the old
                            // dragon state survives.
                            data.method_10566("DragonFight", dragonFight);
                            
                            data.method_10551("DimensionData"); // Очищаем сохраненные состояния измерений
                            
                            class_2507.method_30614(nbt, levelDat);
                        }
                    }
                } catch (Exception e) {
                    ExperimentMod.LOGGER.error("Failed to strip player from level.dat", e);
                }
                
                try {
                    // Both deletes share one try, so an exception on the first skips the second.
                    Files.deleteIfExists(worldDir.resolve("data").resolve("experiment_rollback.dat"));
                    Files.deleteIfExists(worldDir.resolve("data").resolve("experiment_genocide.dat"));
                } catch (Exception ignored) {}
                
                // Используем системный механизм перезагрузки сохранения с главного потока
                class_310.method_1551().execute(() -> {
                    // Reopens the world by its folder name through method_41735 and method_57784,
                    // switching to class_442 in the callback. It is posted through execute so it
                    // runs on the client thread.
                    this.field_22787.method_41735().method_57784(folderName, () -> {
                        this.field_22787.method_1507(new class_442());
                    });
                });
            }).start();
        } else {
            // Same fallback as the erase path when there is no integrated server.
            this.field_22787.method_1507(new class_442());
        }
    }

    @Override
    public void method_25393() {
        if (!this.choiceMade) {
            this.ticksOpen++;
        } else if (this.eraseChosen) {
            this.eraseTicks++;
            // eraseTicks only grows while eraseChosen is set, so this equality fires a routine
            // once. The counter keeps rising afterward and never equals 100 again.
            if (this.eraseTicks == 100) { // 5 секунд
                if (this.selectedOption == 0) eraseWorldAndExit();
                else overwriteWorldAndExit();
            }
        }
    }

    /**
     * Empty override, so nothing is drawn beneath the black fill in method_25394.
     */
    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
    }

    private static final String TEXT_INTRO = "И КАКОВО ТВОЕ РЕШЕНИЕ?";
    private static final String TEXT_ERASE = "ПРЕКРАСНО.";
    private static final String OPTION_1 = "Стереть";
    private static final String OPTION_2 = "Перезаписать";

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Полностью черный фон
        context.method_25294(0, 0, this.field_22789, this.field_22790, 0xFF000000);

        // Everything up to the pop is drawn at double scale, so the coordinates below are in
        // half-screen units. Example: width 854 gives scaledWidth 427 and scaledCenterX 213, which
        // lands at pixel 426 after scaling.
        context.method_51448().method_22903();
        context.method_51448().method_22905(2.0f, 2.0f, 2.0f);

        int scaledWidth = this.field_22789 / 2;
        int scaledHeight = this.field_22790 / 2;
        int scaledCenterX = scaledWidth / 2;
        int scaledCenterY = scaledHeight / 2;

        class_2583 deltaruneStyle = class_2583.field_24360.method_27704(class_2960.method_60655("experiment", "deltarune"));

        if (!this.choiceMade) {
            String fullIntro = class_2561.method_43471("experiment.outro.intro").getString();
            // Clamped so substring stays within the string once ticksOpen/2 passes its length.
            int charsToShow = Math.min(this.ticksOpen / 2, fullIntro.length());
            String toDraw = fullIntro.substring(0, charsToShow);

            class_2561 displayText = class_2561.method_43470(toDraw).method_10862(deltaruneStyle);
            int textWidth = this.field_22793.method_27525(displayText);
            int x = scaledCenterX - textWidth / 2;
            int y = scaledCenterY - 40;
            // Four copies offset by one unit in this faint white, drawn before the solid copy,
            // give the text a soft outline.
            int shadowColor = 0x33FFFFFF;
            context.method_51439(this.field_22793, displayText, x - 1, y, shadowColor, false);
            context.method_51439(this.field_22793, displayText, x + 1, y, shadowColor, false);
            context.method_51439(this.field_22793, displayText, x, y - 1, shadowColor, false);
            context.method_51439(this.field_22793, displayText, x, y + 1, shadowColor, false);
            context.method_51439(this.field_22793, displayText, x, y, 0xFFFFFF, false);

            if (charsToShow == fullIntro.length()) {
                // The options sit 40 scaled units either side of center (80 real pixels), and each
                // is centered on its point by half its width.
                int optY = scaledCenterY + 20;
                int opt1X = scaledCenterX - 40;
                int opt2X = scaledCenterX + 40;

                String opt1Key = this.isNeutral ? "experiment.outro.option1.neutral" : "experiment.outro.option1";

                class_2561 opt1Text = class_2561.method_43470(class_2561.method_43471(opt1Key).getString()).method_10862(deltaruneStyle);
                class_2561 opt2Text = class_2561.method_43470(class_2561.method_43471("experiment.outro.option2").getString()).method_10862(deltaruneStyle);

                int width1 = this.field_22793.method_27525(opt1Text);
                int width2 = this.field_22793.method_27525(opt2Text);

                int x1 = opt1X - width1 / 2;
                context.method_51439(this.field_22793, opt1Text, x1 - 1, optY, shadowColor, false);
                context.method_51439(this.field_22793, opt1Text, x1 + 1, optY, shadowColor, false);
                context.method_51439(this.field_22793, opt1Text, x1, optY - 1, shadowColor, false);
                context.method_51439(this.field_22793, opt1Text, x1, optY + 1, shadowColor, false);
                context.method_51439(this.field_22793, opt1Text, x1, optY, 0xFFFFFF, false);

                int x2 = opt2X - width2 / 2;
                context.method_51439(this.field_22793, opt2Text, x2 - 1, optY, shadowColor, false);
                context.method_51439(this.field_22793, opt2Text, x2 + 1, optY, shadowColor, false);
                context.method_51439(this.field_22793, opt2Text, x2, optY - 1, shadowColor, false);
                context.method_51439(this.field_22793, opt2Text, x2, optY + 1, shadowColor, false);
                context.method_51439(this.field_22793, opt2Text, x2, optY, 0xFFFFFF, false);

                // The heart sits 12 scaled units left of the selected option's text. It is 8 by 8
                // scaled, which is 16 real pixels.
                int heartX = selectedOption == 0 ? x1 - 12 : x2 - 12;
                context.method_25290(UndertaleMenuScreen.SOUL_TEXTURE, heartX, optY, 0.0f, 0.0f, 8, 8, 8, 8);
            }

        } else if (this.eraseChosen) {
            String eraseStr = class_2561.method_43471("experiment.outro.erase").getString();
            class_2561 displayText = class_2561.method_43470(eraseStr).method_10862(deltaruneStyle);
            int textWidth = this.field_22793.method_27525(displayText);
            int x = scaledCenterX - textWidth / 2;
            int y = scaledCenterY - 40;
            int shadowColor = 0x33FFFFFF;
            context.method_51439(this.field_22793, displayText, x - 1, y, shadowColor, false);
            context.method_51439(this.field_22793, displayText, x + 1, y, shadowColor, false);
            context.method_51439(this.field_22793, displayText, x, y - 1, shadowColor, false);
            context.method_51439(this.field_22793, displayText, x, y + 1, shadowColor, false);
            context.method_51439(this.field_22793, displayText, x, y, 0xFFFFFF, false);

            // ЛОГИКА ЗАСВЕТЛЕНИЯ ЭКРАНА ДО БЕЛОГО ЗА 5 СЕКУНД
            context.method_51448().method_22909();
            // The pop just before this means the fill uses unscaled full-screen coordinates.
            // Example: eraseTicks 50 gives alpha 0.5, alphaInt 127 and color 0x7FFFFFFF; from 100
            // on the overlay is opaque white.
            float alpha = Math.min(1.0f, this.eraseTicks / 100.0f); // 100 тиков = 5 секунд
            int alphaInt = (int)(alpha * 255.0f);
            int color = (alphaInt << 24) | 0xFFFFFF;
            context.method_25294(0, 0, this.field_22789, this.field_22790, color);
            return; // Выходим, чтобы pop() не вызвался дважды
        }

        // Closes the scaled block for the typing and choice branch; the erase branch has already
        // popped and returned.
        context.method_51448().method_22909();
    }
}
