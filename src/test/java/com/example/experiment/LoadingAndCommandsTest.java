/*
 * Checks what mod loading leaves in the game: registry entries, payload codecs in both directions,
 * a biome spawn, the determination command, the menu key, and the mixed-in player and entity
 * interfaces. It also tests the save and load commands, the console output of helper programs run
 * with System.out captured, and the LV, EXP and HP table in GenocideManager.
 */
package com.example.experiment;

import static com.example.experiment.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import com.example.experiment.client.ClientGenocideData;
import com.example.experiment.data.GenocideManager;
import com.example.experiment.data.PlayerGenocideData;
import com.example.experiment.data.RollbackData;
import com.example.experiment.entity.TimelineEntity;
import com.example.experiment.network.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.Map;
import java.util.Set;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class LoadingAndCommandsTest {
    @Test
    void loadingRegistersEverythingAndAppliesTheMixins() {
        class_3222 player = player();
        // Exactly 15 field_41172 entries use the experiment namespace.
        assertEquals(15, class_7923.field_41172.method_29722().stream().filter(e -> e.getKey().method_29177().method_12836().equals("experiment")).count());
        class_2960 safePoint = class_2960.method_60655("experiment", "safe_point");
        assertSame(ExperimentMod.SAFE_POINT, class_7923.field_41175.method_10223(safePoint));
        // The safe_point id names the block, its class_1747 item and its block entity type.
        assertTrue(class_7923.field_41178.method_10223(safePoint) instanceof class_1747);
        assertSame(ExperimentMod.SAFE_POINT_BLOCK_ENTITY, class_7923.field_41181.method_10223(safePoint));
        assertSame(ExperimentMod.SPARK_ITEM, class_7923.field_41178.method_10223(class_2960.method_60655("experiment", "spark")));
        assertSame(ExperimentMod.SOUL_ITEM, class_7923.field_41178.method_10223(class_2960.method_60655("experiment", "soul")));
        assertSame(ExperimentMod.FRIEND, class_7923.field_41177.method_10223(class_2960.method_60655("experiment", "friend")));
        // The friend entity's field_23719 attribute starts at 0.
        assertEquals(0, ExperimentMod.FRIEND.method_5883(overworld()).method_45325(class_5134.field_23719));
        // ChargedShotPayload has a codec in both directions, since it is in both the S2C list and
        // the C2S list.
        for (class_8710.class_9154<?> id : new class_8710.class_9154<?>[] {SyncGenocideDataPayload.ID, OpenSaveScreenPayload.ID, ChargedShotPayload.ID})
            assertNotNull(PayloadTypeRegistry.playS2C().getCodec(id));
        for (class_8710.class_9154<?> id : new class_8710.class_9154<?>[] {PerformRollbackPayload.ID, GrantAdvancementPayload.ID, RequestSavePayload.ID, CreateSavePointPayload.ID, ChargedShotPayload.ID})
            assertNotNull(PayloadTypeRegistry.playC2S().getCodec(id));
        assertTrue(BiomeModifications.getSpawns(class_1972.field_9475, Set.of()).stream().anyMatch(e -> e.type() == class_1299.field_6059));
        assertNotNull(server().method_3734().method_9235().getRoot().getChild("determination"));
        assertTrue(class_304.all().stream().anyMatch(k -> k.method_1431().equals("key.experiment.menu")));
        // A received sync payload must set the client-side LV.
        ClientPlayNetworking.receive(client(), new SyncGenocideDataPayload(7, 300, Map.of(), Map.of(), Map.of(), false));
        assertEquals(7, ClientGenocideData.lv);
        assertTrue(player instanceof PlayerGenocideData);
        class_1308 zombie = spawn(overworld(), class_1299.field_6051, 0, 64, 0);
        // A newly spawned entity records the current timeline. SaveJobsTest's failed-timeline
        // discard relies on this.
        assertEquals(RollbackData.getServerState(overworld()).currentTimeline, ((TimelineEntity) zombie).getSpawnTimeline());
        zombie.method_31472();
    }

    @Test
    void determinationCommandsSaveAndLoadTheCheckpoint() throws Exception {
        class_3218 world = overworld();
        class_2338 pos = new class_2338(5, 70, 5);
        command("determination save");
        world.method_8501(pos, class_2246.field_10340.method_9564());
        command("determination load");
        assertTrue(world.method_8320(pos).method_26215());
        // An unknown subcommand such as jump must throw.
        assertThrows(Exception.class, () -> command("determination jump"));
    }

    @Test
    void dumpNbtAndTheListingHelpersPrintWhatTheyRead() throws Exception {
        // Called for its side effect of starting the game before NBT classes are used.
        client();
        Path file = folder.resolveSibling("dump.dat");
        class_2487 nbt = new class_2487();
        nbt.method_10582("LevelName", "Ebott");
        class_2507.method_30614(nbt, file);
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // System.out is replaced by an autoflushing buffer, and finally puts the original back
        // even if a helper throws.
        System.setOut(new PrintStream(buf, true));
        try {
            // The (Object) cast passes the String[] as the single main argument, rather than
            // spreading it as invoke's varargs.
            Class.forName("DumpNbt").getMethod("main", String[].class).invoke(null, (Object) new String[] {file.toString()});
            com.example.experiment.data.TestClass.main(new String[0]);
            com.example.experiment.Test.run();
            com.example.experiment.data.TestClass.test(player());
        } finally {
            System.setOut(out);
        }
        String printed = buf.toString();
        assertTrue(printed.contains("Ebott"), printed);
        assertTrue(printed.contains("method_35415") && printed.contains("Method: method_14935"), printed);
        assertTrue(printed.contains("Highest Bedrock Y: "), printed);
    }

    @Test
    void lvTableNextExpAndMaxHp() {
        // Boundary i is the EXP where LV i+1 ends. For example, 29 EXP is LV 2, 30 is LV 3, and
        // getRequiredExpForNext(7) is 500.
        int[] boundaries = {10, 30, 70, 120, 200, 300, 500, 800, 1200, 1700, 2500, 3500, 5000, 7000, 10000, 15000, 25000, 50000, 99999};
        assertEquals(1, GenocideManager.calculateLV(0));
        for (int i = 0; i < boundaries.length; i++) {
            assertEquals(i + 1, GenocideManager.calculateLV(boundaries[i] - 1));
            assertEquals(i + 2, GenocideManager.calculateLV(boundaries[i]));
            assertEquals(boundaries[i], GenocideManager.getRequiredExpForNext(i + 1));
        }
        // LV 20 has no next level, so -1 is returned.
        assertEquals(-1, GenocideManager.getRequiredExpForNext(20));
        assertEquals(20, GenocideManager.getMaxHpForLV(1));
        assertEquals(99, GenocideManager.getMaxHpForLV(20));
        assertEquals(20, GenocideManager.EXTERMINATION_QUOTAS.get("minecraft:zombie"));
        assertEquals(1, GenocideManager.EXTERMINATION_QUOTAS.get("minecraft:wither"));
    }
}
