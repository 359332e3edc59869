/*
 * Tests of the client screens and keys, driven through TestGame's client() and player(). Each test
 * presses keys, clicks or types, ticks the client, then reads the open screen back through draw
 * and checks the recorded sound ids. c() resets the shared client by closing any screen and
 * clearing the played list, so exact sound-list checks only see sounds made after it.
 * ClientGenocideData and CHARGED_SHOT_PLAYERS are static and shared, so each test sets the values
 * it needs first. Several tests undo server changes such as max HP, LV, kills and placed blocks at
 * their end, because the world carries over.
 */
package com.example.experiment;

import static com.example.experiment.ExperimentMod.*;
import static com.example.experiment.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.*;

import com.example.experiment.block.SafePointBlockEntity;
import com.example.experiment.client.*;
import com.example.experiment.client.gui.*;
import com.example.experiment.data.*;
import com.example.experiment.entity.FriendEntity;
import com.example.experiment.network.CreateSavePointPayload;
import java.nio.file.*;
import java.util.*;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class ClientScreensTest {
    // The text and sprites a screen draws.
    static String draw(class_437 s) {
        // The recording graphics object appends one '|'-terminated piece per draw call: the string
        // for plain text, the code points for ordered text, and the id for sprites. A screen that
        // draws "LV 7" and then "HP 30 / 44" gives "LV 7|HP 30 / 44|", so the assertions look for
        // bar-delimited fragments.
        StringBuilder b = new StringBuilder();
        s.method_25394(new class_332() {
            public int method_51439(class_327 r, class_2561 t, int x, int y, int c, boolean sh) { b.append(t.getString()).append('|'); return x; }
            // appendCodePoint returns the builder, which is never null, so the visitor returns
            // true and keeps going through every code point.
            public int method_51430(class_327 r, class_5481 t, int x, int y, int c, boolean sh) { t.accept((i, st, cp) -> b.appendCodePoint(cp) != null); b.append('|'); return x; }
            public void method_52706(class_2960 id, int x, int y, int w, int h) { b.append(id).append('|'); }
        }, 0, 0, 0);
        return b.toString();
    }

    /**
     * Closes any open screen and clears played, so a test's sound assertions only cover what
     * happens after this call.
     */
    static class_310 c() { class_310 c = client(); c.method_1507(null); c.method_1483().played.clear(); return c; }
    static void keys(int... k) { for (int i : k) client().pressKey(i); }
    static void ticks(int n) { for (int i = 0; i < n; i++) client().method_1574(); }
    /**
     * Keeps play order, so a test can assert an exact sequence such as heal then save.
     */
    static List<class_2960> sounds() { return client().method_1483().played.stream().map(class_1113::method_4775).toList(); }
    /**
     * Counts only slots 0 to 35, adding up stack sizes. Stacks of 3 and 1 give 4.
     */
    static int sparks(class_1661 inv) { int n = 0; for (int i = 0; i < 36; i++) if (inv.method_5438(i).method_31574(SPARK_ITEM)) n += inv.method_5438(i).method_7947(); return n; }
    /**
     * Clears the seen-credits flag, then moves the player into the field_25181 world and back to
     * the overworld, which should open the outro. A different screen after 60 client ticks fails
     * the cast. A null screen passes through as null.
     */
    static OutroScreen outro() {
        class_3222 p = player();
        p.setSeenCredits(false);
        p.method_14251(server().method_3847(class_1937.field_25181), 0, 64, 0, 0, 0);
        p.method_14251(overworld(), 0, 64, 0, 0, 0);
        ticks(60);
        return (OutroScreen) client().field_1755;
    }

    @Test
    void theFriendIsRenderedAsABipedWithItsOwnTexture() {
        FriendEntity f = FRIEND.method_5883(overworld());
        class_897<? super FriendEntity> r = client().method_1561().method_3953(f);
        // The renderer for the entity must be a class_909 and must report the mod's friend.png
        // texture for this entity.
        assertInstanceOf(class_909.class, r);
        assertEquals(class_2960.method_60655("experiment", "textures/entity/friend.png"), r.method_3931(f));
    }

    @Test
    void chargedShotKeyTogglesTheShotFromLv5() {
        class_310 c = c();
        UUID id = player().method_5667();
        // Both the client flag and the server set are reset so the first press starts from off. At
        // LV 4 that press must leave both off.
        ClientGenocideData.chargedShotActive = false;
        CHARGED_SHOT_PLAYERS.remove(id);
        ClientGenocideData.lv = 4;
        c.pressKey(GLFW_KEY_V);
        // The key press only takes effect on a client tick, so each press is followed by one tick.
        ticks(1);
        assertFalse(ClientGenocideData.chargedShotActive || CHARGED_SHOT_PLAYERS.contains(id));
        ClientGenocideData.lv = 5;
        c.pressKey(GLFW_KEY_V);
        ticks(1);
        // At LV 5 one press turns on both the client flag and the server-side membership, and
        // plays only the charge sound. The third press turns both off again.
        assertTrue(ClientGenocideData.chargedShotActive && CHARGED_SHOT_PLAYERS.contains(id));
        assertEquals(List.of(SND_CHARGESHOT_CHARGE_ID), sounds());
        c.pressKey(GLFW_KEY_V);
        ticks(1);
        assertFalse(ClientGenocideData.chargedShotActive || CHARGED_SHOT_PLAYERS.contains(id));
    }

    @Test
    void musicPitchIsLoweredPerLvBand() {
        // Each pair of entries pins both ends of a band: LV 1 plays at 1, LV 2 to 4 at 0.95, LV 5
        // to 9 at 0.9, and so on. For example, LV 9 gives 0.9 and LV 10 gives 0.85.
        int[] lv = {1, 2, 4, 5, 9, 10, 12, 13, 15, 17, 19, 20};
        float[] pitch = {1, .95f, .95f, .9f, .9f, .85f, .85f, .8f, .8f, .75f, .75f, .7f};
        for (int i = 0; i < lv.length; i++) {
            ClientGenocideData.lv = lv[i];
            assertEquals(pitch[i], new IntroMusicInstance().method_4782(), 1e-6);
        }
        // A squeak built through method_4758 with pitch 1 stays at 1, so the LV-based lowering
        // only shows up in IntroMusicInstance.
        assertEquals(1, class_1109.method_4758(SND_SQUEAK, 1).method_4782());
    }

    @Test
    void menuKeyOpensTheMenuWithStatJournalAndAbilities() {
        class_310 c = c();
        ClientGenocideData.lv = 7;
        ClientGenocideData.exp = 300;
        ClientGenocideData.aborted = false;
        // Max HP 44 and health 30 give the stat line "HP 30 / 44".
        player().method_5996(class_5134.field_23716).method_6192(44);
        player().method_6033(30);
        server().method_3748(() -> true);
        c.pressKey(GLFW_KEY_C);
        ticks(1);
        class_437 m = c.field_1755;
        keys(GLFW_KEY_Z);
        String s = draw(m);
        // NEXT is the required EXP minus held EXP. LV 7 needs 500, the seventh boundary in
        // GenocideManager's table, and 500 minus 300 gives "NEXT 200".
        assertTrue(m instanceof UndertaleMenuScreen && s.contains("\"Player\"|LV 7|HP 30 / 44|") && s.contains("EXP 300|NEXT 200|"), s);
        // X goes back to the tab list, S moves down one tab, and Z opens it. This reaches the page
        // whose text includes " left".
        keys(GLFW_KEY_X, GLFW_KEY_S, GLFW_KEY_Z);
        String j = draw(m);
        c.method_1483().played.clear();
        // The list is cleared first, so the one squeak comes from this S alone. The journal must
        // also draw differently afterwards.
        keys(GLFW_KEY_S);
        assertEquals(List.of(SND_SQUEAK_ID), sounds());
        assertTrue(j.contains(" left|") && !j.equals(draw(m)), j);
        // The screen reads ClientGenocideData.lv while drawing, so changing it takes effect on the
        // open menu without reopening.
        ClientGenocideData.lv = 1;
        assertTrue(draw(m).contains("|Reputation: "));
        keys(GLFW_KEY_X, GLFW_KEY_S, GLFW_KEY_Z);
        // The abilities page lists CHARGED SHOT only from LV 5, the same threshold the V key uses.
        assertFalse(draw(m).contains("CHARGED SHOT"));
        ClientGenocideData.lv = 5;
        assertTrue(draw(m).contains("CHARGED SHOT"));
        keys(GLFW_KEY_X, GLFW_KEY_X);
        assertNull(c.field_1755);
        // Restores the LV 1 max HP of 20 that getMaxHpForLV(1) gives, since the player is shared.
        player().method_5996(class_5134.field_23716).method_6192(20);
    }

    @Test
    void menuTabsWrapAround() {
        class_310 c = c();
        c.method_1507(new UndertaleMenuScreen());
        // UP from the first tab wraps to the last tab, the save-point tab.
        keys(GLFW_KEY_UP, GLFW_KEY_Z);
        assertTrue(draw(c.field_1755).contains("Create a SAVE point"));
        // From the save-point tab, DOWN wraps to the first tab. ENTER confirms the same way Z
        // does.
        keys(GLFW_KEY_X, GLFW_KEY_DOWN, GLFW_KEY_ENTER);
        assertTrue(draw(c.field_1755).contains("WEAPON"));
    }

    @Test
    void savePointTabTurnsFiveSparksWonByPlayAndANameIntoASavePoint() {
        class_310 c = c();
        class_3222 p = player();
        class_1661 inv = c.field_1724.method_31548();
        inv.method_5448();
        p.method_31548().method_5448();
        WorldGenocideState w = WorldGenocideState.getServerState(overworld());
        w.getGlobalReputationMap().clear();
        w.setGlobalKills("minecraft:cave_spider", 19);
        // With 19 kills recorded, this kill is the 20th, which reaches the cave spider quota.
        kill(spawn(overworld(), class_1299.field_6084, 8, 64, 12), p); // the 20th cave spider: a spark
        p.method_31548().method_7394(new class_1799(SPARK_ITEM, 3));
        server().method_3748(() -> true);
        // The save point goes at the player's block position, so the player is moved first and
        // that block is cleared to air.
        p.method_5808(8.5, 64, 8.5, 0, 0);
        class_2338 pos = player().method_24515();
        overworld().method_8501(pos, class_2246.field_10124.method_9564());
        ClientPlayNetworking.send(new CreateSavePointPayload("Ruins"));
        assertTrue(overworld().method_22347(pos)); // four sparks on the server
        for (int k = 4; k <= 5; k++) {
            c.method_1507(new UndertaleMenuScreen());
            keys(GLFW_KEY_UP, GLFW_KEY_Z);
            // Five clicks on a cross of slot positions: a centre column at x 160 and a middle row
            // at y 73. After the clicks the client inventory must hold no sparks, even when only
            // four were there.
            for (int[] s : new int[][] {{160, 9}, {96, 73}, {160, 73}, {224, 73}, {160, 137}}) c.clickMouse(s[0], s[1]);
            assertEquals(0, sparks(inv));
            c.clickMouse(110, 165);
            for (char ch : "Ruins".toCharArray()) c.typeChar(ch);
            c.method_1483().played.clear();
            keys(GLFW_KEY_ESCAPE, GLFW_KEY_Z);
            if (k == 5) break;
            // With four sparks, confirming plays only the field_14624 sound and places nothing.
            assertEquals(List.of(class_3417.field_14624.comp_349().method_14833()), sounds());
            assertTrue(overworld().method_22347(pos));
            // Closing the menu gives the four slotted sparks back to the inventory.
            keys(GLFW_KEY_X, GLFW_KEY_X);
            assertEquals(4, sparks(inv));
            p.method_31548().method_7394(new class_1799(SPARK_ITEM, 1));
            server().method_3748(() -> true);
            // The player now holds five sparks, so the oversized name alone is what must keep the
            // block from being placed.
            ClientPlayNetworking.send(new CreateSavePointPayload("R".repeat(33)));
            assertTrue(overworld().method_22347(pos)); // a name longer than the name field's
        }
        // On the fifth-spark pass, confirming closes the menu, uses up the sparks on both sides,
        // and places SAFE_POINT with the typed name.
        assertNull(c.field_1755);
        assertEquals(0, sparks(inv));
        assertEquals(0, sparks(p.method_31548()));
        assertSame(SAFE_POINT, overworld().method_8320(pos).method_26204());
        assertEquals("Ruins", ((SafePointBlockEntity) overworld().method_8321(pos)).customName);
        // The cave spider kill raised LV and EXP, so the world kills and the player's LV, EXP and
        // max HP are reset.
        w.getGlobalKillsMap().clear();
        w.recalculateAllClearedSpecies();
        ((PlayerGenocideData) p).setLV(1);
        ((PlayerGenocideData) p).setExp(0);
        p.method_5996(class_5134.field_23716).method_6192(20);
    }

    @Test
    void usingASavePointHealsAndOpensTheSaveScreenWhoseSaveSetsTheCheckpoint() throws Exception {
        class_310 c = c();
        class_3218 w = overworld();
        class_3222 p = player();
        class_2338 pos = new class_2338(4, 64, 4);
        w.method_8501(pos, SAFE_POINT.method_9564());
        ((SafePointBlockEntity) w.method_8321(pos)).customName = "Snowdin";
        p.method_5808(4.5, 64, 2.5, 0, 0);
        // A checkpoint must exist before the save screen can advance the timeline. Its current
        // value t is read right after.
        command("determination save");
        int t = RollbackData.getServerState(w).currentTimeline;
        // Health is dropped to 3 so that using the block visibly refills it to max.
        p.method_6033(3);
        w.method_8320(pos).method_55781(w, p, new class_3965(pos, class_2350.field_11036, false));
        assertEquals(p.method_6063(), p.method_6032());
        class_437 s = c.field_1755;
        // The first ENTER only finishes the typed line, as in the typewriter test. The text then
        // shows the "* (" flavour line.
        keys(GLFW_KEY_ENTER);
        assertTrue(draw(s).startsWith("* (") && draw(s).contains("determination"), draw(s));
        keys(GLFW_KEY_ENTER, GLFW_KEY_ENTER, GLFW_KEY_ENTER);
        // After three more ENTERs the file panel shows the player name, the biome key and the Save
        // and Return options.
        assertTrue(draw(s).contains("Player|") && draw(s).contains("|biome.minecraft.plains|") && draw(s).contains("Save|Return|"), draw(s));
        keys(GLFW_KEY_ENTER);
        // Choosing Save advances the timeline by exactly one and shows the save point's own name
        // with "File saved.".
        assertEquals(t + 1, RollbackData.getServerState(w).currentTimeline);
        assertTrue(draw(s).contains("|Snowdin|") && draw(s).contains("File saved."), draw(s));
        assertEquals(List.of(SND_HEAL_C_ID, SND_SAVE_ID), sounds());
        keys(GLFW_KEY_ENTER);
        assertNull(c.field_1755);
        w.method_8501(pos, class_2246.field_10124.method_9564());
    }

    @Test
    void joiningAWorldOpensTheIntroThatTypesSixPhrasesAroundTheHeart() throws Exception {
        class_310 c = c();
        c.method_56134(null);
        c.method_41735().method_57784(folder.getFileName().toString(), () -> {});
        IntroScreen s = (IntroScreen) c.field_1755;
        draw(s);
        List<class_1113> playing = c.method_1483().playing;
        class_1113 music = playing.get(playing.size() - 1);
        assertTrue(music instanceof IntroMusicInstance);
        // For each of the six phrases, the first ENTER finishes the phrase and the second moves
        // on. The heart sprite soul_start_14 is drawn only from phrase 3 onward.
        for (int i = 1; i <= 6; i++) {
            keys(GLFW_KEY_ENTER);
            String d = draw(s);
            assertTrue(d.contains(class_2561.method_43471("experiment.intro." + i).getString()) && d.contains("soul_start_14") == i > 2, d);
            keys(GLFW_KEY_ENTER);
            // After phrase 2 a soul_start_ animation plays, and after phrase 6 a soul_end_ one.
            // The screen is timed by real time, so the test sleeps 1600 ms rather than ticking.
            if (i == 2 || i == 6) {
                assertTrue(draw(s).contains(i == 2 ? "soul_start_" : "soul_end_"));
                Thread.sleep(1600);
                draw(s);
            }
        }
        assertNull(c.field_1755);
        // Closing the intro must stop its music. START_DELTARUNE_ID must be heard exactly twice.
        assertTrue(c.method_1483().stopped.contains(music) && !c.method_1483().playing.contains(music));
        assertEquals(2, Collections.frequency(sounds(), START_DELTARUNE_ID));
    }

    @Test
    void enterCompletesATypewriterLineBeforeAdvancing() throws Exception {
        class_310 c = c();
        IntroScreen i = new IntroScreen();
        c.method_1507(i);
        draw(i);
        // After 150 ms only the start of the first line, "AR", is typed.
        Thread.sleep(150);
        String d = draw(i);
        assertTrue(d.contains("AR") && !d.contains("ARE YOU THERE?"), d);
        keys(GLFW_KEY_ENTER);
        assertTrue(draw(i).contains("ARE YOU THERE?"));
        keys(GLFW_KEY_ENTER);
        assertFalse(draw(i).contains("ARE YOU THERE?"));
        // A SaveScreen built directly with the name "Home" shows only "*" 40 ms after opening.
        SaveScreen s = new SaveScreen(class_2338.field_10980, false, "", 0, "", "", "0:00", "Home");
        c.method_1507(s);
        draw(s);
        Thread.sleep(40);
        assertEquals("*|", draw(s));
        keys(GLFW_KEY_ENTER);
        // ENTER completes the line. The '|' shows it is drawn as two text calls.
        assertTrue(draw(s).contains("Home fills you with|determination.)"), draw(s));
        c.method_1483().played.clear();
        keys(GLFW_KEY_ENTER);
        // The next ENTER plays only the heal sound.
        assertEquals(List.of(SND_HEAL_C_ID), sounds());
        c.method_1507(null);
    }

    @Test
    void dyingShowsTheSoulShatteringThenGameOverThenTheButtons() {
        class_310 c = c();
        kill(player(), null);
        class_437 s = c.field_1755;
        class_339 b = (class_339) s.method_25396().get(0);
        int n = 1;
        // n counts client ticks, starting with the one in the loop header, until the first child
        // widget's field_22764 turns true, with a cap of 999 ticks.
        for (c.method_1574(); n < 999 && !b.field_22764; n++) c.method_1574();
        // The button must stay hidden for more than 200 ticks, and field_22763 must be true once
        // it shows.
        assertTrue(s instanceof class_418 && n > 200 && b.field_22763, "" + n);
        assertEquals(List.of(class_3417.field_15115.method_14833(), SND_BREAK1_ID, SND_BREAK2_ID, MUS_GAMEOVER_ID), sounds());
        // Clicking at (160, 175) must close the screen and leave a living player.
        c.clickMouse(160, 175);
        assertNull(c.field_1755);
        assertTrue(player().method_5805());
    }

    @Test
    void leavingTheEndShowsTheOutroWhoseNeutralChoiceRollsBack() throws Exception {
        class_310 c = c();
        class_3222 p = player();
        class_3218 w = overworld();
        ((PlayerGenocideData) p).setLV(1);
        ClientGenocideData.lv = 1;
        command("determination save");
        int t = RollbackData.getServerState(w).currentTimeline;
        class_2338 pos = new class_2338(6, 64, 6);
        // Stone is placed after the checkpoint, so the rollback must remove it.
        w.method_8501(pos, class_2246.field_10340.method_9564());
        outro();
        // ENTER on the default choice must replace the player object, return it to the overworld,
        // remove the stone, advance the timeline by one, and grant experiment:neutral.
        keys(GLFW_KEY_ENTER);
        assertNull(c.field_1755);
        assertNotSame(p, player());
        assertSame(w, player().method_51469());
        assertTrue(w.method_8320(pos).method_26215());
        assertEquals(t + 1, RollbackData.getServerState(w).currentTimeline);
        class_8779 a = server().method_3851().method_12896(class_2960.method_60655("experiment", "neutral"));
        assertTrue(player().method_14236().method_12882(a).method_740());
    }

    @Test
    void genocideOutroErasesOrOverwritesTheWorld() throws Exception {
        class_310 c = c();
        // Pass 0 takes the default choice and pass 1 presses RIGHT first. Each pass uses its own
        // world, "outro0" or "outro1", with d as its directory.
        for (int o = 0; o < 2; o++) {
            c.method_56134(null);
            c.method_41735().method_57784("outro" + o, () -> {});
            class_1132 server = c.method_1576();
            Path d = server.method_27050(class_5218.field_24188);
            ClientGenocideData.lv = 20;
            ClientGenocideData.aborted = false;
            outro();
            ((PlayerGenocideData) player()).setLV(20);
            player().method_31548().method_7394(new class_1799(SPARK_ITEM, 1));
            server.method_3748(() -> true);
            if (o == 1) keys(GLFW_KEY_RIGHT);
            keys(GLFW_KEY_ENTER);
            // The outcome may finish off the client thread, so the test ticks and then polls for
            // up to 100 × 100 ms for the expected screen.
            ticks(100);
            Class<?> end = o == 0 ? class_442.class : IntroScreen.class;
            for (int i = 0; i < 100 && !end.isInstance(c.field_1755); i++) Thread.sleep(100);
            assertTrue(end.isInstance(c.field_1755));
            if (o == 0) {
                // Pass 0 deletes the world: level.dat and session.lock are gone and no integrated
                // server remains.
                assertFalse(Files.exists(d.resolve("level.dat")) || Files.exists(d.resolve("session.lock")));
                assertNull(c.method_1576());
                continue;
            }
            // Pass 1 runs on a new server, writes the reset marker file, and deletes the listed
            // folders and data files.
            assertNotSame(server, c.method_1576());
            assertTrue(Files.exists(d.resolve("experiment_true_reset.txt")));
            for (String f : new String[] {"region", "entities", "playerdata", "DIM1", "data/experiment_rollback.dat", "data/experiment_genocide.dat"})
                assertFalse(Files.exists(d.resolve(f)), f);
            // The rewritten level.dat has Time 0 and no Player tag, and the rejoined player is
            // back at LV 1 with an empty inventory.
            class_2487 data = class_2507.method_30613(d.resolve("level.dat"), class_2505.method_53898()).method_10562("Data");
            assertTrue(data.method_10537("Time") == 0 && !data.method_10545("Player"));
            assertEquals(1, ((PlayerGenocideData) player()).getLV());
            assertTrue(player().method_31548().method_5442());
        }
        c.method_56134(null);
    }
}
