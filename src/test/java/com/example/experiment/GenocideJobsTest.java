/*
 * Server-side tests of the genocide rules: quota kills, EXP and LV, sparks, cleared species that
 * stop spawning, reputation and aborting, and mob goals tied to the player's LV. Each test starts
 * from fresh(lv, exp), which sets up the shared player and the overworld's genocide state and
 * stores them in p and s for killed, hasSpark and the assertions. @AfterEach runs fresh(1, 0), so
 * LV, kills, max HP and the world maps do not leak into the next test.
 */
package com.example.experiment;

import static com.example.experiment.TestGame.*;
import static net.minecraft.class_1299.*;
import static org.junit.jupiter.api.Assertions.*;

import com.example.experiment.client.ClientGenocideData;
import com.example.experiment.data.GenocideManager;
import com.example.experiment.data.PlayerGenocideData;
import com.example.experiment.data.WorldGenocideState;
import net.minecraft.*;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class GenocideJobsTest {
    static final String Z = "minecraft:zombie";
    class_3222 p;
    WorldGenocideState s;

    // Player at LV lv (EXP to match) in the overworld with an empty inventory; world kills, reputation and cleared species reset.
    PlayerGenocideData fresh(int lv, int exp) {
        p = player();
        // The player is only moved when it is in another world, such as after the abort test's
        // move.
        if (p.method_51469() != overworld()) p.method_14251(overworld(), 0.5, 64, 0.5, 0, 0);
        PlayerGenocideData d = (PlayerGenocideData) p;
        d.setLV(lv); d.setExp(exp); d.setKills(Z, 0);
        // Max HP follows the LV, so fresh(1, 0) gives 20.
        p.method_5996(class_5134.field_23716).method_6192(GenocideManager.getMaxHpForLV(lv));
        s = WorldGenocideState.getServerState(overworld());
        // Cleared species are recalculated after the maps are emptied, so no species stays cleared
        // from an earlier test.
        s.getGlobalKillsMap().clear(); s.getGlobalReputationMap().clear(); s.recalculateAllClearedSpecies();
        // Sounds and messages are cleared so that contains checks only see this test's events.
        p.method_31548().method_5448(); p.playedSounds.clear(); p.messages.clear();
        return d;
    }

    @AfterEach
    void reset() { fresh(1, 0); }

    void killed(class_1299<? extends class_1309> type) { kill(spawn(overworld(), type, 3, 64, 3), p); }

    /**
     * Any slot index of 0 or more means a spark stack was found.
     */
    boolean hasSpark() { return p.method_31548().method_7390(new class_1799(ExperimentMod.SPARK_ITEM)) >= 0; }

    <T extends class_1308> T init(class_1299<T> type, class_3730 reason, double x) {
        T mob = type.method_5883(overworld());
        mob.method_5808(x, 64, 0, 0, 0);
        // Runs the mob's initialization with the given spawn reason, bypassing TestGame's spawn.
        // This shows which reasons lead to a discard.
        mob.method_5943(overworld(), new class_1266(1), reason, null);
        return mob;
    }

    // As the mob's goal selector asks it: the first goal of that kind in the selector, through the game's field.
    boolean canStart(class_1308 mob, String selector, Class<? extends class_1352> kind) throws ReflectiveOperationException {
        java.lang.reflect.Field field = class_1308.class.getDeclaredField(selector);
        field.setAccessible(true);
        // The goal's method_6264 is called directly at the current LV, without ticking.
        // orElseThrow fails the test if the mob has no goal of that kind.
        return ((class_1355) field.get(mob)).method_35115().stream().map(class_4135::method_19058).filter(kind::isInstance).findFirst().orElseThrow().method_6264();
    }

    @Test
    void killingAQuotaMobCountsTheKillAndRaisesLvAndSyncs() {
        PlayerGenocideData d = fresh(1, 0);
        killed(field_6054);
        assertEquals(1, s.getGlobalKills(Z));
        assertEquals(1, d.getKills(Z));
        // One zombie kill from LV 1 is worth 200 EXP. 200 is the fifth boundary in the LV table,
        // so calculateLV(200) gives LV 6.
        assertEquals(200, d.getExp());
        assertEquals(6, d.getLV());
        assertTrue(p.playedSounds.contains(ExperimentMod.SND_LEVELUP));
        assertEquals(GenocideManager.getMaxHpForLV(6), p.method_6063());
        assertEquals(6, ClientGenocideData.lv);
        assertEquals(1, ClientGenocideData.kills.get(Z));
    }

    @Test
    void aChargedShotMultipliesThePlayersDamageAndCostsALevel() {
        fresh(5, 120);
        p.field_7520 = 6;
        class_1309 a = spawn(overworld(), field_6051, 3, 64, 3), b = spawn(overworld(), field_6051, 4, 64, 3);
        // Both zombies start equal. The plain hit leaves a at 18, while the charged hit on b
        // leaves 14, taking 4 more.
        a.method_5643(new class_1282(p), 2);
        ExperimentMod.CHARGED_SHOT_PLAYERS.add(p.method_5667());
        b.method_5643(new class_1282(p), 2);
        // The player is removed from the set so that later hits are not charged.
        ExperimentMod.CHARGED_SHOT_PLAYERS.remove(p.method_5667());
        assertEquals(18, a.method_6032());
        assertEquals(14, b.method_6032());
        // field_7520 drops by one, from 6 to 5, for the charged hit.
        assertEquals(5, p.field_7520);
        a.method_31472(); b.method_31472();
    }

    @Test
    void reachingLv20GrantsTheGenocideAdvancement() {
        // 99999 − 200 EXP plus one zombie's 200 gives 99999, the last boundary, so calculateLV
        // returns 20.
        fresh(19, 99999 - 200);
        killed(field_6051);
        assertEquals(20, ((PlayerGenocideData) p).getLV());
        class_8779 adv = server().method_3851().method_12896(class_2960.method_60655("experiment", "genocide"));
        assertTrue(p.method_14236().method_12882(adv).method_740());
    }

    @Test
    void aClearedSpeciesIsDiscardedAtSpawnAndOnItsTick() {
        fresh(1, 0);
        class_1308 alive = spawn(overworld(), field_6051, 5, 64, 5);
        // 20 is the zombie quota, so the recalculation marks zombies as cleared.
        s.setGlobalKills(Z, 20); s.recalculateAllClearedSpecies();
        for (class_3730 r : new class_3730[] {class_3730.field_16459, class_3730.field_16469, class_3730.field_16472, class_3730.field_16474})
            assertTrue(init(field_6051, r, 7).method_31481());
        // Of the five reasons, only field_16467 lets a new zombie survive initialization.
        assertFalse(init(field_6051, class_3730.field_16467, 7).method_31481());
        // A zombie that existed before the clearing is discarded on its next tick.
        alive.method_5773();
        assertTrue(alive.method_31481());
    }

    @Test
    void somePillagersSpawnedNaturallyBecomeRavagers() {
        fresh(1, 0);
        int turned = 0;
        for (int i = 0; i < 200; i++) {
            // Pillagers are spaced 4 blocks apart from x 3000, alternating two spawn reasons. Each
            // discarded one must have exactly one field_6134 at the same x.
            class_1604 pillager = init(field_6105, i % 2 == 0 ? class_3730.field_16459 : class_3730.field_16474, 3000 + 4 * i);
            if (!pillager.method_31481()) continue;
            turned++;
            assertEquals(1, overworld().method_18023(field_6134, pillager.method_5829(), e -> e.method_23317() == pillager.method_23317()).size());
        }
        // The conversion is random. Between 11 and 49 conversions out of 200 passes.
        assertTrue(turned > 10 && turned < 50, "turned " + turned);
    }

    @Test
    void aRaidWaveReplacesClearedRaidersWithUnclearedOnes() {
        fresh(1, 0);
        s.setGlobalKills("minecraft:pillager", 20); s.recalculateAllClearedSpecies();
        class_2338 pos = new class_2338(5000, 64, 5000);
        overworld().method_19495().method_16540(p, pos).method_16522(pos);
        var raiders = overworld().method_8335(null, new class_238(pos).method_1014(2));
        // Pillagers are cleared, so the wave near the raid centre must be four raiders of the
        // listed types. field_6105, the pillager type, is not among them.
        assertEquals(4, raiders.size());
        for (class_1297 e : raiders) assertTrue(java.util.Set.of(field_6117, field_6090, field_6145, field_6134).contains(e.method_5864()));
    }

    @Test
    void leavingTheOverworldWithQuotaMobsLeftAbortsTheGenocide() {
        fresh(3, 70);
        p.method_14251(server().method_3847(class_1937.field_25180), 0.5, 64, 0.5, 0, 0);
        // Leaving with quota mobs left sets the minecraft:player reputation to 1. The next tests
        // use that same value to mark an aborted genocide.
        assertEquals(1, s.getGlobalReputation("minecraft:player"));
        assertTrue(s.isGenocideAborted() && ClientGenocideData.aborted);
        assertTrue(p.messages.contains(class_2561.method_43471("message.experiment.genocide_aborted")));
    }

    @Test
    void villagersSellForOneItemToAnLv4Player() {
        fresh(4, 120);
        class_1646 v = spawn(overworld(), field_6077, 2, 64, 0.5);
        v.method_8264().add(new class_1914(new class_9306(class_1802.field_8687, 12), new class_1799(class_1802.field_8791), 12, 1, 0.05f));
        v.method_5992(p, class_1268.field_5808);
        // The 12-item price of the added offer falls to 1 once an LV 4 player interacts with the
        // villager.
        assertEquals(1, v.method_8264().get(0).method_19272().method_7947());
    }

    @Test
    void killingTheLastZombieClearsTheSpeciesAndDropsASparkFromAFullInventoryAndTheNextCountsNothing() {
        PlayerGenocideData d = fresh(1, 0);
        s.setGlobalKills(Z, 19);
        // All 36 main slots are filled, so the spark cannot go into the inventory.
        for (int i = 0; i < 36; i++) p.method_31548().method_7394(new class_1799(class_1802.field_8687, 64));
        killed(field_6051);
        assertTrue(s.isCleared(Z) && !hasSpark() && p.playedSounds.contains(ExperimentMod.SND_DIMBOX));
        // The spark instead lies on the ground as an item entity within 2 blocks of the player.
        assertFalse(overworld().method_18023(field_6052, p.method_5829().method_1014(2), e -> e.method_6983().method_31574(ExperimentMod.SPARK_ITEM)).isEmpty());
        int exp = d.getExp();
        // Zombies are now cleared, so this kill adds nothing: the world count stays 20, the
        // personal count stays 1, and EXP is unchanged.
        killed(field_6051);
        assertEquals(20, s.getGlobalKills(Z));
        assertEquals(1, d.getKills(Z));
        assertEquals(exp, d.getExp());
    }

    @Test
    void anAbortedGenocideHalvesRewardsAndClearsNothing() {
        PlayerGenocideData d = fresh(1, 0);
        s.setGlobalReputation("minecraft:player", 1);
        s.setGlobalKills(Z, 19);
        killed(field_6051);
        // A halved reward: 100 instead of the 200 one zombie gives in the first test. The kill
        // still counts toward 20, but nothing is cleared and no spark is given.
        assertEquals(100, d.getExp());
        assertEquals(20, s.getGlobalKills(Z));
        assertFalse(s.isCleared(Z) || hasSpark() || p.playedSounds.contains(ExperimentMod.SND_DIMBOX));
    }

    @Test
    void positiveReputationStopsTheWorldKillCount() {
        fresh(1, 0);
        // Positive reputation for a species stops its kills from being counted in the world total.
        s.setGlobalReputation(Z, 1);
        killed(field_6051);
        assertEquals(0, s.getGlobalKills(Z));
        assertFalse(s.isCleared(Z));
    }

    @Test
    void theDragonIsExemptFromSparksAndSpawnBlocking() {
        fresh(1, 0);
        // One kill clears the dragon. It still gives no spark or sound, and a newly initialized
        // dragon survives its tick.
        killed(field_6116);
        assertTrue(s.isCleared("minecraft:ender_dragon"));
        assertFalse(hasSpark() || p.playedSounds.contains(ExperimentMod.SND_DIMBOX));
        class_1510 dragon = init(field_6116, class_3730.field_16459, 9);
        dragon.method_5773();
        assertFalse(dragon.method_31481());
    }

    @Test
    void mobsFleeAndIronGolemsTargetFromLv3AndWolvesAndSpidersFromLv5() throws Exception {
        fresh(1, 0);
        p.method_5808(0.5, 64, 0.5, 0, 0);
        class_1308 v = spawn(overworld(), field_6077, 6, 64, 0.5), c = spawn(overworld(), field_6085, 6, 64, 0.5), f = spawn(overworld(), field_6070, 6, 64, 0.5),
            g = spawn(overworld(), field_6147, 6, 64, 0.5), w = spawn(overworld(), field_6055, 6, 64, 0.5), sp = spawn(overworld(), field_6079, 6, 64, 0.5);
        // Each mob is ticked once before its goals are checked.
        for (class_1308 m : java.util.List.of(v, c, f, g, w, sp)) m.method_5773();
        for (int lv = 2; lv <= 5; lv++) {
            ((PlayerGenocideData) p).setLV(lv);
            // Flee goals in field_6201 start from LV 3. The field_6185 target goals start from LV
            // 3 for the golem and from LV 5 for the wolf and the spider.
            for (class_1308 m : java.util.List.of(v, c, f)) assertEquals(lv >= 3, canStart(m, "field_6201", class_1338.class), "flee " + lv);
            assertEquals(lv >= 3, canStart(g, "field_6185", class_1400.class), "golem " + lv);
            assertEquals(lv >= 5, canStart(w, "field_6185", class_1400.class), "wolf " + lv);
            assertEquals(lv >= 5, canStart(sp, "field_6185", class_1400.class), "spider " + lv);
        }
        for (class_1308 m : java.util.List.of(v, c, f, g, w, sp)) m.method_31472();
    }
}
