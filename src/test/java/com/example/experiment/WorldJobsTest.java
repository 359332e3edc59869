/*
 * Tests the mod inside the shared game from TestGame: extra pools in built-in loot tables,
 * SAFE_POINT blocks from village_plains and stronghold pieces, spawn checks for
 * class_1299.field_47244 and FRIEND, and the advancement grant sent by GrantAdvancementPayload.
 * All tests use one server and overworld, so blocks, light and entities left by one test remain
 * for the next.
 */
package com.example.experiment;

import static com.example.experiment.ExperimentMod.*;
import static com.example.experiment.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import com.example.experiment.entity.FriendEntity;
import com.example.experiment.network.GrantAdvancementPayload;
import java.util.List;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class WorldJobsTest {
    static class_2960 id(String ns, String path) { return class_2960.method_60655(ns, path); }

    /**
     * Maps each pool of a minecraft loot table to [first entry's item, first condition's chance,
     * rolls value]; a first entry that is not a class_77 or a first condition that is not a
     * class_219 gives ClassCastException, and an empty list gives IndexOutOfBoundsException.
     */
    List<?> pools(String table) {
        return server().getLootTable(id("minecraft", table)).getPools().stream().map(p -> List.of(((class_77) p.getEntries().get(0)).getItem(),
            ((class_219) p.getConditions().get(0)).getChance(), p.getRolls().getValue())).toList();
    }

    boolean canSpawn(class_1299<?> type, class_2338 pos) {
        return class_1317.method_20638(type, overworld(), class_3730.field_16459, pos, overworld().method_8409());
    }

    @Test
    void builtInChestsGainASparkPoolAndNetherChestsASkullPool() {
        // List equality compares in order with each element's equals, so pools must come in this
        // order with exactly these values.
        List<?> spark = List.of(SPARK_ITEM, 0.2f, 1f), skull = List.of(class_1802.field_8791, 0.25f, 1f);
        assertEquals(List.of(spark), pools("chests/simple_dungeon"));
        assertEquals(List.of(spark, skull), pools("chests/nether_bridge"));
        assertEquals(List.of(spark, skull), pools("chests/bastion_treasure"));
        assertEquals(List.of(), pools("entities/zombie"));
    }

    @Test
    void placingAVillageOrAStrongholdSetsASavePointAtItsSpotInThatChunk() {
        class_3218 w = overworld();
        class_3195 village = w.method_30349().method_30530(class_7924.field_41246).method_10223(id("minecraft", "village_plains"));
        // Chunk (100, 100) covers x and z 1600 to 1615 (100 × 16 = 1600); the piece's box, x
        // 1600–1608 and z 1600–1610, lies inside it, as does spot.
        class_3449 start = new class_3449(village, new class_1923(100, 100), List.of(new class_3790("minecraft:village/plains/town_centers/plains_fountain_01",
            new class_2338(1600, 64, 1600), class_2470.field_11463, new class_3341(1600, 64, 1600, 1608, 70, 1610))));
        class_2338 spot = new class_2338(1604, 65, 1601);
        // This box is chunk (101, 100), x 1616–1631, which misses spot.
        start.method_14974(w, w.method_27056(), new class_2794(), w.method_8409(), new class_3341(1616, -64, 1600, 1631, 319, 1615), new class_1923(101, 100));
        assertNotSame(SAFE_POINT, w.method_8320(spot).method_26204());
        start.method_14974(w, w.method_27056(), new class_2794(), w.method_8409(), new class_3341(1600, -64, 1600, 1615, 319, 1615), new class_1923(100, 100));
        assertSame(SAFE_POINT, w.method_8320(spot).method_26204());
        class_3195 stronghold = w.method_30349().method_30530(class_7924.field_41246).method_10223(id("minecraft", "stronghold"));
        new class_3449(stronghold, new class_1923(110, 100), List.of(new class_3421.class_3428(new class_3341(1760, 20, 1600, 1770, 30, 1610), class_2350.field_11043)))
            .method_14974(w, w.method_27056(), new class_2794(), w.method_8409(), new class_3341(1760, -64, 1600, 1775, 319, 1615), new class_1923(110, 100));
        // Chunk (110, 100) starts at x 1760, and the piece's box 1760–1770, 20–30, 1600–1610 holds
        // this position.
        assertSame(SAFE_POINT, w.method_8320(new class_2338(1765, 21, 1609)).method_26204());
    }

    @Test
    void breezesSpawnWhereverThereIsAFloorAndTwoBlocksOfAir() {
        class_2338 pos = new class_2338(2000, 71, 0);
        overworld().method_8501(pos.method_10074(), class_2246.field_10340.method_9564());
        overworld().setLightLevel(pos, 15);
        assertTrue(canSpawn(class_1299.field_47244, pos));
        assertFalse(canSpawn(class_1299.field_47244, pos.method_10069(1, 0, 0)));
        overworld().method_8501(pos.method_10084(), class_2246.field_10340.method_9564());
        assertFalse(canSpawn(class_1299.field_47244, pos));
    }

    @Test
    void theFriendSpawnsAloneInTheDarkAndVanishesNearAPlayer() {
        class_3222 p = player();
        class_2338 dark = new class_2338(10, 64, 10), lit = new class_2338(11, 64, 10);
        // Only lit gets light 15, so the two checks below differ in that light alone.
        overworld().setLightLevel(lit, 15);
        assertTrue(canSpawn(FRIEND, dark));
        assertFalse(canSpawn(FRIEND, lit));
        p.method_6092(new class_1293(class_1294.field_5925, 200, 0));
        assertFalse(canSpawn(FRIEND, dark));
        p.method_6016(class_1294.field_5925);
        FriendEntity near = spawn(overworld(), FRIEND, 5, 64, 0.5), far = spawn(overworld(), FRIEND, 200, 64, 0.5);
        assertFalse(canSpawn(FRIEND, dark));
        // field_6241 is set before the tick and field_6283 must read 90 after it, so one
        // method_5773 call carries the value over.
        far.field_6241 = 90;
        near.method_5773();
        far.method_5773();
        assertTrue(near.method_31481());
        assertFalse(far.method_31481());
        assertEquals(90, far.field_6283);
        // Runs only if every assertion above passed; otherwise far stays in the world for later
        // tests.
        far.method_31472();
    }

    @Test
    void theGrantAdvancementPayloadGrantsEveryCriterionOfTheAdvancement() {
        class_8779 neutral = server().method_3851().method_12896(id("experiment", "neutral"));
        // The payload carries only the path neutral, while the lookup above uses the experiment
        // namespace; progress is read right after send returns, with no ticks in between.
        ClientPlayNetworking.send(new GrantAdvancementPayload("neutral"));
        class_167 progress = player().method_14236().method_12882(neutral);
        assertTrue(progress.method_740());
        assertEquals(List.of("neutral"), progress.method_734());
    }
}
