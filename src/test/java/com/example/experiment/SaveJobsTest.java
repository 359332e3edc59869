/*
 * Server-side tests of the checkpoint system: a save records blocks, chests, entities, player
 * state and genocide data in RollbackData, and a rollback or death restores them. save and
 * rollback send the same payloads a client would. at() teleports the player and empties its
 * inventory, data() reads the overworld's RollbackData, and reopen opens a world by name so
 * on-load reading can be checked. The tests share one world, so several put back blocks they
 * changed.
 */
package com.example.experiment;

import static com.example.experiment.ExperimentMod.*;
import static com.example.experiment.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import com.example.experiment.client.ClientGenocideData;
import com.example.experiment.data.*;
import com.example.experiment.network.*;
import java.nio.file.Files;
import java.util.List;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class SaveJobsTest {
    static { client(); } // the game bootstraps the registries first
    static final class_2680 AIR = class_2246.field_10124.method_9564(), STONE = class_2246.field_10340.method_9564();

    static class_3222 at(double x, double z) {
        class_3222 p = player();
        // +0.5 centres the player on the block, so at(2, 2) puts x at 2.5, which the rollback test
        // checks.
        p.method_14251(overworld(), x + .5, 64, z + .5, 0, 0);
        p.method_31548().method_5448();
        return p;
    }
    static void save() { ClientPlayNetworking.send(new RequestSavePayload(class_2338.field_10980)); }
    static void rollback() { ClientPlayNetworking.send(new PerformRollbackPayload(false)); }
    static RollbackData data() { return RollbackData.getServerState(overworld()); }
    static void reopen(String name) {
        class_310 c = client();
        server().method_3747(true);
        CHARGED_SHOT_PLAYERS.clear(); // a new process starts with none
        c.method_41735().method_57784(name, () -> {});
        // Opening a world shows IntroScreen, as the client test shows, so the screen is closed
        // here.
        c.method_1507(null);
    }

    @Test
    void firstJoinSetsACheckpoint() {
        // nanoTime gives a name no earlier world used, so this is a first join.
        reopen("first" + System.nanoTime());
        RollbackData d = data();
        assertTrue(d.isCheckpointSet);
        assertEquals(1, d.currentTimeline);
        assertEquals("Player", d.lastSavedName);
        assertEquals(0.5, d.playerX);
    }

    @Test
    void rollbackRestoresBlocksChestsMobsThePlayerAndItsWorld() {
        class_3218 w = overworld();
        class_3222 p = at(2, 2);
        class_2338 block = new class_2338(9, 64, 9), chest = new class_2338(9, 64, 10);
        w.method_8501(block, AIR);
        w.method_8501(chest, class_2246.field_10034.method_9564());
        ((class_1263) w.method_8321(chest)).method_5447(0, new class_1799(SPARK_ITEM, 2));
        class_1297 cow = spawn(w, class_1299.field_6085, 5, 64, 5);
        p.method_31548().method_7394(new class_1799(SPARK_ITEM, 3));
        p.method_6033(15);
        ((PlayerGenocideData) p).setLV(2);
        class_2487 unloaded = new class_2487();
        // The calf is written to NBT and removed before the save, standing in for an entity in an
        // unloaded chunk. It is recreated after the save and must survive the rollback.
        class_1297 calf = spawn(w, class_1299.field_6085, 30, 64, 30);
        calf.method_5662(unloaded);
        calf.method_31472(); // its chunk is not loaded at the checkpoint
        save();
        calf = class_1299.method_17842(unloaded, w, e -> { w.method_8649(e); return e; }); // and loads after it
        // Every change after the save: stone, a second chest, the emptied chest, the dead cow, a
        // new zombie, an empty inventory, HP 4, LV 9, and a move to field_25180.
        w.method_8501(block, STONE);
        w.method_8501(chest.method_10084(), class_2246.field_10034.method_9564());
        ((class_1263) w.method_8321(chest)).method_5447(0, class_1799.field_8037);
        kill((class_1309) cow, p);
        class_1297 zombie = spawn(w, class_1299.field_6051, 6, 64, 6);
        p.method_31548().method_5448();
        p.method_6033(4);
        ((PlayerGenocideData) p).setLV(9);
        p.method_14251(server().method_3847(class_1937.field_25180), 0, 70, 0, 0, 0);
        rollback();
        // Rollback replaces the player object, so it is fetched again before the checks.
        p = player();
        assertEquals(AIR, w.method_8320(block));
        assertEquals(2, ((class_1263) w.method_8321(chest)).method_5438(0).method_7947());
        assertNull(w.method_8321(chest.method_10084()));
        // The cow is found again by UUID and is alive. The zombie spawned after the save is
        // removed.
        assertTrue(w.method_14190(cow.method_5667()).method_5805());
        assertTrue(zombie.method_31481());
        assertFalse(calf.method_31481());
        assertSame(w, p.method_51469());
        assertEquals(2.5, p.method_23317());
        assertEquals(3, p.method_31548().method_5438(0).method_7947());
        assertEquals(15, p.method_6032());
        assertEquals(2, ((PlayerGenocideData) p).getLV());
    }

    @Test
    void deathWithACheckpointClearsTheInventoryAndRespawnsAtTheCheckpoint() {
        class_3222 p = at(4, 4);
        p.method_31548().method_7394(new class_1799(SPARK_ITEM, 2));
        save();
        p.method_14251(overworld(), 12.5, 64, 12.5, 0, 0);
        p.method_31548().method_7394(new class_1799(class_1802.field_8687, 5));
        kill(p, null);
        // Death with a checkpoint empties the inventory and drops no item entities around the
        // death spot at 12.5.
        assertTrue(p.method_31548().method_5442());
        assertTrue(overworld().method_8335(null, new class_238(10, 60, 10, 15, 70, 15)).stream().noneMatch(e -> e instanceof class_1542));
        class_3222 q = server().method_3760().method_14556(p, false, class_1297.class_5529.field_26998);
        assertFalse(q.method_29504());
        // Respawn puts the player at the checkpoint's 4.5, holding the two saved sparks rather
        // than the later items.
        assertEquals(4.5, q.method_23317());
        assertEquals(2, q.method_31548().method_5438(0).method_7947());
    }

    @Test
    void leavingTheEndWithTheCreditsSeenKeepsEverythingSinceTheCheckpoint() {
        class_3222 p = at(0, 0);
        save();
        int t = data().currentTimeline;
        class_2338 pos = new class_2338(5, 64, 5);
        overworld().method_8501(pos, STONE);
        p.setSeenCredits(true);
        p.method_14251(server().method_3847(class_1937.field_25181), 0, 64, 0, 0, 0);
        p.method_14251(overworld(), 0, 64, 0, 0, 0);
        // With the credits seen, leaving the End replaces the player but keeps the stone and the
        // timeline. In the outro test the credits are unseen and a rollback happens.
        assertNotSame(p, player());
        assertEquals(STONE, overworld().method_8320(pos));
        assertEquals(t, data().currentTimeline);
        overworld().method_8501(pos, AIR);
    }

    @Test
    void rollbackRevivesTheDragonFightAndItsCrystalsWhenTheDragonWasAliveAtTheCheckpoint() {
        class_3222 p = at(0, 0);
        class_3218 end = server().method_3847(class_1937.field_25181);
        class_2881 fight = end.method_29198();
        // Entities of type class_1511 in the End are removed before the save.
        for (class_1297 e : end.method_27909()) if (e instanceof class_1511) e.method_31472();
        save();
        kill((class_1510) end.method_14190(fight.method_52179()), p);
        assertTrue(fight.method_12536());
        rollback();
        assertFalse(fight.method_12536());
        // After the rollback the fight no longer counts as won. The number of field_6110 entities
        // in the box equals the size of class_3310.method_14506's list for the End.
        assertEquals(class_3310.method_14506(end).size(), end.method_18023(class_1299.field_6110, new class_238(-60, 0, -60, 60, 200, 60), e -> true).size());
    }

    @Test
    void theSavedPlaceIsTheStructureAroundThePlayerElseTheBiome() {
        at(40, 40);
        save();
        assertEquals("biome.minecraft.plains", data().lastSavedLocation);
        class_3195 mineshaft = overworld().method_30349().method_30530(class_7924.field_41246).method_10223(class_2960.method_60655("minecraft", "mineshaft"));
        // Chunk (2, 2) covers blocks 32 to 47. The piece box 32..47 therefore contains the player
        // at 40.5, so the saved place becomes the structure key.
        overworld().method_27056().addStructureStart(new class_3449(mineshaft, new class_1923(2, 2), List.of(new class_3353.class_3357(new class_3341(32, 0, 32, 47, 100, 47)))));
        save();
        assertEquals("structure.minecraft.mineshaft", data().lastSavedLocation);
    }

    @Test
    void anEntityBornInAFailedTimelineIsDiscardedWhenLoadedAgain() {
        at(1, 1);
        save();
        class_2487 nbt = new class_2487();
        spawn(overworld(), class_1299.field_6051, 3, 64, 3).method_5662(nbt);
        rollback();
        // The zombie was born after the save, so the rollback marks its ExperimentSpawnTimeline as
        // failed and it is discarded when loaded from its NBT.
        assertTrue(data().failedTimelines.contains(nbt.method_10550("ExperimentSpawnTimeline")));
        assertTrue(class_1299.method_17842(nbt, overworld(), e -> { overworld().method_8649(e); return e; }).method_31481());
    }

    @Test
    void rollbackDataGenocideStateAndPlayerDataAreReadBackWhenTheWorldIsOpenedAgain() throws Exception {
        class_3222 p = at(0, 0);
        ((PlayerGenocideData) p).setLV(6);
        ((PlayerGenocideData) p).setExp(250);
        ((PlayerGenocideData) p).setKills("minecraft:ghast", 2);
        CHARGED_SHOT_PLAYERS.add(p.method_5667());
        save();
        WorldGenocideState.getServerState(overworld()).setGlobalKills("minecraft:ghast", 2);
        int timeline = data().currentTimeline;
        java.nio.file.Path dir = server().method_27050(class_5218.field_24188);
        // Reopening the same folder must read back the rollback file, the world kill count and the
        // player's LV, EXP and kills.
        reopen(dir.getFileName().toString());
        assertTrue(Files.exists(dir.resolve("data/experiment_rollback.dat")));
        assertEquals(timeline, data().currentTimeline);
        assertEquals(2, WorldGenocideState.getServerState(overworld()).getGlobalKills("minecraft:ghast"));
        PlayerGenocideData q = (PlayerGenocideData) player();
        assertEquals(List.of(6, 250, 2), List.of(q.getLV(), q.getExp(), q.getKills("minecraft:ghast")));
        // reopen clears CHARGED_SHOT_PLAYERS, so membership here must come from saved data. remove
        // also cleans up for later tests.
        assertTrue(ClientGenocideData.chargedShotActive && CHARGED_SHOT_PLAYERS.remove(player().method_5667()));
    }

    @Test
    void rollbackDataInTheOldFormatReadsItsSavedEntitiesIntoTheOverworld() {
        class_2487 nbt = new class_2487();
        nbt.method_10556("IsCheckpointSet", true);
        class_2499 old = new class_2499();
        old.add(new class_2487());
        nbt.method_10566("SavedEntities", old);
        // In the old format a top-level SavedEntities list is read in as overworld entities, here
        // one entry.
        assertEquals(1, RollbackData.createFromNbt(nbt, overworld().method_30349()).savedEntities.get("minecraft:overworld").size());
    }

    @Test
    void blockChangesKeepTheFirstStateAndNothingIsRecordedDuringRestore() {
        class_3218 w = overworld();
        class_2338 a = new class_2338(20, 64, 20), b = new class_2338(21, 64, 20);
        w.method_8501(a, AIR);
        save();
        w.method_8501(a, STONE);
        w.method_8501(a, SAFE_POINT.method_9564());
        // Only the first change after the save is kept, so the original air survives the stone and
        // then the safe point.
        assertEquals(AIR, data().originalBlocks.get("minecraft:overworld").get(a));
        MemorySaveManager.isRestoring = true;
        // Changes made while isRestoring is true are not recorded. finally resets the flag even if
        // placing throws.
        try { w.method_8501(b, STONE); } finally { MemorySaveManager.isRestoring = false; }
        assertFalse(data().originalBlocks.get("minecraft:overworld").containsKey(b));
        rollback();
        assertEquals(AIR, w.method_8320(a));
        w.method_8501(b, AIR);
    }

    @Test
    void noCheckpointMeansNoRollbackAndRespawnKeepsTheGenocideData() {
        class_3222 p = at(7, 7);
        data().isCheckpointSet = false;
        ((PlayerGenocideData) p).setLV(5);
        ((PlayerGenocideData) p).setKills("minecraft:zombie", 3);
        class_2338 a = new class_2338(22, 64, 20);
        overworld().method_8501(a, STONE);
        // With no checkpoint, rollback changes nothing: the stone stays and the player stays at
        // 7.5.
        rollback();
        assertEquals(STONE, overworld().method_8320(a));
        assertEquals(7.5, player().method_23317());
        class_3222 q = server().method_3760().method_14556(p, false, class_1297.class_5529.field_26998);
        // Respawn goes to 0.5 instead of a checkpoint and keeps LV 5 and 3 zombie kills.
        assertEquals(0.5, q.method_23317());
        assertEquals(List.of(5, 3), List.of(((PlayerGenocideData) q).getLV(), ((PlayerGenocideData) q).getKills("minecraft:zombie")));
        overworld().method_8501(a, AIR);
        save();
    }
}
