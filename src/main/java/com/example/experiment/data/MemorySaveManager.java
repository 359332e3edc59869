/*
 * Implements an in-memory checkpoint and rollback for a server, keeping the snapshot in
 * RollbackData and marking it for saving. setCheckpoint clears the block logs and starts a new
 * timeline number. It then captures the non-player entities, raid state, tracked block entities,
 * the player's inventory, vitals, effects and position, and the mod's kill statistics. Between a
 * checkpoint and a restore, recordBlockChange and onBlockEntityLoaded log the first-seen state of
 * each touched position, so only changed blocks need reverting. restoreCheckpoint marks the
 * current timeline as failed and writes the logged states back. It also replaces entities and
 * raids, restores the player and kill data, and rebuilds parts of the End fight when the dragon
 * was alive at the checkpoint. The shared isRestoring flag keeps the recording hooks silent while
 * the restore itself edits the world.
 */
package com.example.experiment.data;

import com.example.experiment.ExperimentMod;
import com.example.experiment.entity.TimelineEntity;
import com.example.experiment.mixin.RaidManagerAccessor;
import com.example.experiment.network.ChargedShotPayload;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1324;
import net.minecraft.class_1511;
import net.minecraft.class_1657;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_238;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2748;
import net.minecraft.class_2749;
import net.minecraft.class_2806;
import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3310;
import net.minecraft.class_3468;
import net.minecraft.class_3765;
import net.minecraft.class_3767;
import net.minecraft.class_5134;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * Holds only static state, so one tracked block entity set and one isRestoring flag serve every
 * world on the server.
 */
public class MemorySaveManager {
    /**
     * True only inside restoreCheckpoint; recordBlockChange and onBlockEntityLoaded return early
     * while it is set, so the block writes made by the restore are not logged as new changes.
     */
    public static boolean isRestoring = false;
    
    // WeakHashMapを使用して、アンロードされたブロックエンティティをGCに任せる
    private static final Set<class_2586> trackedBlockEntities = Collections.newSetFromMap(new WeakHashMap<>());

    /**
     * Adding the same block entity twice has no effect because the backing map is a set; entries
     * drop out once nothing else references them, so setCheckpoint only walks ones still alive.
     */
    public static void trackBlockEntity(class_2586 be) {
        trackedBlockEntities.add(be);
    }

    /**
     * Captures a block entity's NBT the first time it loads after a checkpoint, so one in a chunk
     * that was unloaded at checkpoint time still gets a pre-change copy to restore. Nothing is
     * recorded before any checkpoint exists or while a restore runs.
     */
    public static void onBlockEntityLoaded(class_3218 world, class_2586 be) {
        if (isRestoring) return;
        RollbackData data = RollbackData.getServerState(world);
        if (!data.isCheckpointSet) return;

        String dim = world.method_27983().method_29177().toString();
        // First write wins: once a position has a snapshot, later loads of it are ignored, so the
        // stored copy stays the oldest one seen since the checkpoint rather than a later modified
        // state.
        if (!data.originalBlockEntities.computeIfAbsent(dim, k -> new HashMap<>()).containsKey(be.method_11016())) {
            data.originalBlockEntities.get(dim).put(be.method_11016().method_10062(), be.method_38242(world.method_30349()));
            // The data is marked for saving only when an entry was actually added.
            data.method_80();
        }
    }

    /**
     * The timeline counter is bumped first, so the number current from here on is the one the next
     * restore puts in failedTimelines. Example: with currentTimeline at 2 the checkpoint makes it
     * 3, and a later restore marks 3 as failed and moves on to 4.
     */
    public static void setCheckpoint(class_3222 player) {
        class_3218 world = player.method_51469();
        RollbackData data = RollbackData.getServerState(world);
        data.isCheckpointSet = true;
        data.currentTimeline++; // 新しい時間軸のトランザクションを開始
        
        // The block logs are emptied so they only describe changes since this checkpoint;
        // savedRaids is not cleared, but each dimension's entry is overwritten in the loop below.
        data.originalBlocks.clear();
        data.originalBlockEntities.clear();
        data.savedEntities.clear();

        // エンティティとレイドの保存 (現在のロード済みチャンクのみ)
        for (class_3218 dimWorld : player.method_5682().method_3738()) {
            String dim = dimWorld.method_27983().method_29177().toString();
            
            // エンティティ保存
            List<class_2487> ents = new ArrayList<>();
            // Only entities currently loaded in each dimension are captured; players are skipped
            // because their state is stored separately below, and an entity is kept only when
            // method_5662 returns true for it.
            for (class_1297 entity : dimWorld.method_27909()) {
                if (!(entity instanceof class_1657)) {
                    class_2487 nbt = new class_2487();
                    if (entity.method_5662(nbt)) ents.add(nbt);
                }
            }
            data.savedEntities.put(dim, ents);

            // レイド保存
            class_2487 raidNbt = new class_2487();
            dimWorld.method_19495().method_75(raidNbt, dimWorld.method_30349());
            data.savedRaids.put(dim, raidNbt);
        }

        // 初期ブロックエンティティ（チェスト等）の保存
        for (class_2586 be : trackedBlockEntities) {
            if (be != null && !be.method_11015() && be.method_10997() instanceof class_3218 serverWorld) {
                String dim = serverWorld.method_27983().method_29177().toString();
                data.originalBlockEntities.computeIfAbsent(dim, k -> new HashMap<>())
                        .put(be.method_11016().method_10062(), be.method_38242(serverWorld.method_30349()));
            }
        }
        
        // プレイヤーデータの保存
        class_2499 invList = new class_2499();
        // Inventory and effects are stored as NBT lists, the form restoreCheckpoint reads them
        // back from.
        player.method_31548().method_7384(invList);
        data.playerInventory = invList;
        data.playerHealth = player.method_6032();
        data.playerFood = player.method_7344().method_7586();
        data.playerXpLevel = player.field_7520;
        data.playerXpProgress = player.field_7510;

        class_2499 effectsList = new class_2499();
        for (class_1293 effect : player.method_6026()) {
            effectsList.add(effect.method_5582());
        }
        data.potionEffects = effectsList;

        data.playerX = player.method_23317();
        data.playerY = player.method_23318();
        data.playerZ = player.method_23321();
        data.playerYaw = player.method_36454();
        data.playerPitch = player.method_36455();
        data.playerDimension = player.method_37908().method_27983().method_29177().toString();

        // 時間の保存
        data.worldTime = world.method_8532();
        
        // 殺戮ステータスの保存
        PlayerGenocideData pData = (PlayerGenocideData) player;
        class_2487 playerGenData = new class_2487();
        // Only nonzero kill counts and true flags are written, keeping the compound sparse; the
        // restore treats every missing id as 0 or false, so both sides must iterate the same
        // entity type registry.
        playerGenData.method_10569("LV", pData.getLV());
        playerGenData.method_10569("EXP", pData.getExp());
        
        class_2487 killsNbt = new class_2487();
        class_2487 hasKilledNbt = new class_2487();
        for (class_1299<?> type : class_7923.field_41177) {
            String id = class_7923.field_41177.method_10221(type).toString();
            int kills = pData.getKills(id);
            if (kills > 0) killsNbt.method_10569(id, kills);
            if (pData.hasKilledAny(id)) hasKilledNbt.method_10556(id, true);
        }
        playerGenData.method_10566("Kills", killsNbt);
        playerGenData.method_10566("HasKilled", hasKilledNbt);
        // Records whether the player's UUID was in CHARGED_SHOT_PLAYERS so the restore can add or
        // remove it and resend the payload.
        playerGenData.method_10556("ChargedShotActive", ExperimentMod.CHARGED_SHOT_PLAYERS.contains(player.method_5667()));
        data.playerGenocideData = playerGenData;

        // ワールド殺戮データの保存 (グローバル殺戮パターン対応)
        WorldGenocideState wState = WorldGenocideState.getServerState(world);
        // The world kill state is serialized through its own method_75, and the dragon flag is
        // added to that same compound, so the restore reads "DragonWasDead" from
        // worldGenocideData.
        data.worldGenocideData = wState.method_75(new class_2487(), world.method_30349());

        // ドラゴン討伐進捗 (EnderDragonFight) の保存
        class_3218 endWorldSave = player.method_5682().method_3847(class_1937.field_25181);
        if (endWorldSave != null && endWorldSave.method_29198() != null) {
            data.worldGenocideData.method_10556("DragonWasDead", endWorldSave.method_29198().method_12536());
        }

        // プレイヤー名と統計データの保存
        data.lastSavedName = player.method_5477().getString();
        // Names longer than 8 characters keep only their first 8; e.g. a 12-character name is
        // stored as its first 8 characters.
        if (data.lastSavedName.length() > 8) data.lastSavedName = data.lastSavedName.substring(0, 8);
        data.lastSavedLv = pData.getLV();
        data.lastSavedTime = getPlayTime(player);

        // 座標から地名を取得
        data.lastSavedLocation = getLocationName(world, player.method_24515());

        data.method_80();
        ExperimentMod.LOGGER.info("Checkpoint set in memory and marked for disk save.");
    }

    public static String getPlayTime(class_3222 player) {
        // Reads a statistic from the player's stat handler as a tick count and formats it at 20
        // ticks per second as minutes and seconds, with no hour field. Example: 73,260 ticks gives
        // 3,663 seconds, 61 minutes and 3 seconds, so "61:03".
        int totalTicks = player.method_14248().method_15025(class_3468.field_15419.method_14956(class_3468.field_15417));
        int seconds = totalTicks / 20;
        int mins = seconds / 60;
        int secs = seconds % 60;
        return String.format("%d:%02d", mins, secs);
    }

    /**
     * Returns a dotted key from the first structure whose start at the position satisfies
     * method_16657, else the biome there, else "-----". Structures are checked in registry order,
     * so with overlaps the first entry wins. Example: the id minecraft:village_plains yields
     * "structure.minecraft.village_plains".
     */
    public static String getLocationName(class_3218 world, class_2338 savePos) {
        String locName = "-----";
        class_2378<class_3195> structureRegistry = world.method_30349().method_30530(class_7924.field_41246);
        boolean foundStruct = false;
        for (Map.Entry<class_5321<class_3195>, class_3195> entry : structureRegistry.method_29722()) {
            if (world.method_27056().method_28388(savePos, entry.getValue()).method_16657()) {
                class_2960 id = entry.getKey().method_29177();
                locName = "structure." + id.method_12836() + "." + id.method_12832();
                foundStruct = true;
                break;
            }
        }
        if (!foundStruct) {
            // Reached only when no structure matched; a null biome id leaves the "-----"
            // placeholder.
            class_2960 biomeId = world.method_30349().method_30530(class_7924.field_41236).method_10221(world.method_23753(savePos).comp_349());
            if (biomeId != null) locName = "biome." + biomeId.method_12836() + "." + biomeId.method_12832();
        }
        return locName;
    }

    /**
     * Returns without change when no checkpoint is set. The checkpoint is not consumed, so the
     * same snapshot can be restored again, and each call adds one more failed timeline.
     */
    public static void restoreCheckpoint(class_3222 player) {
        class_3218 world = player.method_51469();
        RollbackData data = RollbackData.getServerState(world);
        if (!data.isCheckpointSet) return;

        isRestoring = true;
        // The timeline is marked and advanced, and the data marked for saving, before any world
        // edit, so a restore that throws later still has the failed timeline recorded. Example: a
        // second restore from the same checkpoint marks 4 as failed and moves to 5.
        data.failedTimelines.add(data.currentTimeline);
        data.currentTimeline++;
        data.method_80();
        try {
            // ブロック・ブロックエンティティ・エンティティ・レイドの復元
            for (class_3218 dimWorld : player.method_5682().method_3738()) {
                String dim = dimWorld.method_27983().method_29177().toString();
                
                // ブロックを元に戻す
                if (data.originalBlocks.containsKey(dim)) {
                    for (Map.Entry<class_2338, class_2680> entry : data.originalBlocks.get(dim).entrySet()) {
                        class_2338 pos = entry.getKey();
                        class_2680 originalState = entry.getValue();
                        class_2680 currentState = dimWorld.method_8320(pos);
                        
                        // Positions that now hold class_2246.field_9987 and whose logged state
                        // satisfies method_26215 are left as they are.
                        if (currentState.method_27852(class_2246.field_9987) && originalState.method_26215()) {
                            continue;
                        }
                        
                        // When the position now holds class_2246.field_10027 and the logged state
                        // was class_2246.field_10471, the default state of class_2246.field_10124
                        // is written instead of the logged one.
                        if (currentState.method_27852(class_2246.field_10027) && originalState.method_27852(class_2246.field_10471)) {
                            originalState = class_2246.field_10124.method_9564();
                        }

                        dimWorld.method_8652(pos, originalState, 19);
                    }
                }

                // ブロックエンティティを元に戻す
                if (data.originalBlockEntities.containsKey(dim)) {
                    for (Map.Entry<class_2338, class_2487> entry : data.originalBlockEntities.get(dim).entrySet()) {
                        class_2338 pos = entry.getKey();
                        class_2680 state = dimWorld.method_8320(pos);
                        // The current block entity is removed before the saved one is built
                        // against the block state already restored above, so the block loop must
                        // run first. If creation returns null, the position is left with no block
                        // entity.
                        dimWorld.method_8544(pos);
                        class_2586 be = class_2586.method_11005(pos, state, entry.getValue(), dimWorld.method_30349());
                        if (be != null) {
                            dimWorld.method_8438(be);
                            dimWorld.method_8413(pos, state, state, 3);
                        }
                    }
                }
                
                // 完全リストア (プレイヤーの位置周辺 & ブロックを操作したチャンクを即座に読み込む)
                Set<class_1923> chunksToLoad = new HashSet<>();
                if (data.originalBlocks.containsKey(dim)) {
                    for (class_2338 pos : data.originalBlocks.get(dim).keySet()) {
                        chunksToLoad.add(new class_1923(pos));
                    }
                }
                if (dimWorld == player.method_51469()) {
                    chunksToLoad.add(new class_1923(player.method_24515()));
                }
                for (class_1923 cPos : chunksToLoad) {
                    dimWorld.method_8497(cPos.field_9181, cPos.field_9180); // チャンクを即座にロード
                }
                
                // 失敗した時間軸で生まれたエンティティを削除 (チェックポイントで保存されなかったエンティティは失わないよう残す)
                List<class_1297> toRemove = new ArrayList<>();
                for (class_1297 entity : dimWorld.method_27909()) {
                    if (!(entity instanceof class_1657) && entity instanceof TimelineEntity timelineEntity && data.failedTimelines.contains(timelineEntity.getSpawnTimeline())) {
                        toRemove.add(entity);
                    }
                }
                for (class_1297 entity : toRemove) {
                    entity.method_31472();
                }
                
                // エンティティを復元 (ロード中の同じエンティティは保存時の姿に置き換える)
                if (data.savedEntities.containsKey(dim)) {
                    for (class_2487 entNbt : data.savedEntities.get(dim)) {
                        // Any loaded entity with the same UUID is removed before the saved copy is
                        // added, so a restored entity replaces its later self instead of existing
                        // twice.
                        class_1299.method_17842(entNbt, dimWorld, ent -> {
                            class_1297 current = dimWorld.method_14190(ent.method_5667());
                            if (current != null) current.method_31472();
                            dimWorld.method_8649(ent);
                            return ent;
                        });
                    }
                }
                
                // 時間を戻す
                dimWorld.method_29199(data.worldTime);

                // レイド状態の完全復元
                if (data.savedRaids.containsKey(dim)) {
                    try {
                        class_2487 raidNbt = data.savedRaids.get(dim);
                        // A fresh manager is decoded from the saved NBT only to take its contents:
                        // the existing manager is kept, and its raid map, next id and time are
                        // overwritten in place through the accessor after each old raid gets
                        // method_16506.
                        class_3767 newManager = class_3767.method_77(dimWorld, raidNbt);
                        
                        RaidManagerAccessor existingAccessor = (RaidManagerAccessor) dimWorld.method_19495();
                        RaidManagerAccessor newAccessor = (RaidManagerAccessor) newManager;
                        
                        // Raidのboss bar等のクリーンアップ
                        for (class_3765 raid : existingAccessor.getRaids().values()) {
                            raid.method_16506();
                        }
                        existingAccessor.getRaids().clear();
                        
                        existingAccessor.getRaids().putAll(newAccessor.getRaids());
                        existingAccessor.setNextAvailableId(newAccessor.getNextAvailableId());
                        existingAccessor.setCurrentTime(newAccessor.getCurrentTime());
                        
                        dimWorld.method_19495().method_80();
                    } catch (Exception e) {
                        ExperimentMod.LOGGER.error("Failed to restore raid manager", e);
                    }
                } else {
                    // Dimensions with no saved raid entry have every current raid ended and the
                    // map cleared.
                    try {
                        Map<Integer, class_3765> raids = ((RaidManagerAccessor) dimWorld.method_19495()).getRaids();
                        for (class_3765 raid : raids.values()) {
                            raid.method_16506();
                        }
                        raids.clear();
                    } catch (Exception e) {
                        ExperimentMod.LOGGER.error("Failed to clear raids on rollback", e);
                    }
                }
            }

            // ステータスとデータの復元
            player.method_31548().method_5448();
            player.method_31548().method_7397(data.playerInventory);
            
            player.method_6033(data.playerHealth);
            player.method_7344().method_7580(data.playerFood);
            player.field_7520 = data.playerXpLevel;
            player.field_7510 = data.playerXpProgress;

            // All current effects are removed, then each saved one is decoded; entries that decode
            // to null are skipped.
            player.method_6012();
            for (int i = 0; i < data.potionEffects.size(); i++) {
                class_1293 effect = class_1293.method_5583(data.potionEffects.method_10602(i));
                if (effect != null) player.method_6092(effect);
            }
            
            // エンドクレジットの視聴済み状態をリセット
            ((ServerPlayerEntityAccessor)player).experiment$resetSeenCredits();

            // テレポート
            class_3218 targetWorld = player.method_5682().method_3847(class_5321.method_29179(class_7924.field_41223, class_2960.method_60654(data.playerDimension)));
            class_3218 endWorldRes = player.method_5682().method_3847(class_1937.field_25181);
            // The End fight is rebuilt only when worldGenocideData does not flag the dragon as
            // dead at the checkpoint.
            if (endWorldRes != null && endWorldRes.method_29198() != null) {
                boolean wasDead = data.worldGenocideData.method_10577("DragonWasDead");
                if (!wasDead) {
                    try {
                        EnderDragonFightAccessor accessor = (EnderDragonFightAccessor) endWorldRes.method_29198();
                        // The fight is reset only if it currently reports method_12536 true; the
                        // centre chunk load and portal regeneration run either way.
                        if (endWorldRes.method_29198().method_12536()) {
                            accessor.experiment$resetFight();
                        }
                        
                        // 中央のチャンクを即座にロードし、ポータルを再生成させる
                        endWorldRes.method_8402(0, 0, class_2806.field_12803, true);
                        accessor.experiment$generateEndPortal(false);
                        
                        // エンドクリスタルを即座に復元
                        for (class_3310.class_3181 spike : class_3310.method_14506(endWorldRes)) {
                            // The box spans one block either side of the spike centre and four
                            // blocks up from its height value; the spike's chunk is loaded first
                            // so its entities are present for the search, and a crystal is placed
                            // at the centre one block up only when no class_1511 is found.
                            class_238 box = new class_238(spike.method_13966() - 1, spike.method_13964(), spike.method_13967() - 1, spike.method_13966() + 1, spike.method_13964() + 3, spike.method_13967() + 1);
                            boolean hasCrystal = false;
                            // エンティティリストを読み込む前に、その座標のチャンクを即座に確定ロードさせる
                            class_1923 chunkPos = new class_1923(new class_2338(spike.method_13966(), spike.method_13964(), spike.method_13967()));
                            endWorldRes.method_8497(chunkPos.field_9181, chunkPos.field_9180);
                            
                            for (class_1297 e : endWorldRes.method_8335(null, box)) {
                                if (e instanceof class_1511) {
                                    hasCrystal = true;
                                    break;
                                }
                            }
                            if (!hasCrystal) {
                                class_1511 crystal = new class_1511(class_1299.field_6110, endWorldRes);
                                crystal.method_5808(spike.method_13966() + 0.5, spike.method_13964() + 1, spike.method_13967() + 0.5, 0.0F, 0.0F);
                                crystal.method_6839(false);
                                endWorldRes.method_8649(crystal);
                            }
                        }
                        endWorldRes.method_8497(0, 0);
                        
                        // 中央の岩盤塔周辺のブロックを除去
                        int highestBedrockY = -1;
                        // Scans down from y 100 to 40 at x=0, z=0 for the first
                        // class_2246.field_9987 block; if none is found the clearing step is
                        // skipped.
                        for (int y = 100; y >= 40; y--) {
                            if (endWorldRes.method_8320(new class_2338(0, y, 0)).method_27852(class_2246.field_9987)) {
                                highestBedrockY = y;
                                break;
                            }
                        }
                        if (highestBedrockY != -1) {
                            // Clears a 7 by 7 area from one block below to two above that height,
                            // removing only class_2246.field_10471 and class_2246.field_10027.
                            for (int dx = -3; dx <= 3; dx++) for (int dz = -3; dz <= 3; dz++) {
                                for (int dy = -1; dy <= 2; dy++) {
                                    class_2338 bedrockCheckPos = new class_2338(dx, highestBedrockY + dy, dz);
                                    class_2680 state = endWorldRes.method_8320(bedrockCheckPos);
                                    if (state.method_27852(class_2246.field_10471) || state.method_27852(class_2246.field_10027)) {
                                        endWorldRes.method_8501(bedrockCheckPos, class_2246.field_10124.method_9564());
                                    }
                                }
                            }
                        }
                        
                        // 外周20か所の岩盤周辺のブロックを除去
                        for (int i = 0; i < 20; i++) {
                            // The angle starts at -2π and steps by π/10 (18 degrees), and the int
                            // cast truncates toward zero. Example: i=1 gives cos 0.951 and sin
                            // 0.309, so gx = 91 and gz = 29; i=0 gives (96, 0).
                            double angle = 2.0 * (-Math.PI + (Math.PI / 20.0) * i);
                            int gx = (int) (96 * Math.cos(angle));
                            int gz = (int) (96 * Math.sin(angle));
                            class_1923 gChunk = new class_1923(new class_2338(gx, 0, gz));
                            endWorldRes.method_8497(gChunk.field_9181, gChunk.field_9180);
                            
                            // The chunk and its eight neighbours are loaded because the clearing
                            // cube below reaches 8 blocks each way and can cross chunk edges.
                            for(int cz=-1; cz<=1; cz++) for(int cx=-1; cx<=1; cx++) endWorldRes.method_8497(gChunk.field_9181+cx, gChunk.field_9180+cz);
                            
                            for (int y = 50; y <= 100; y++) {
                                class_2338 pillarPos = new class_2338(gx, y, gz);
                                class_2680 state = endWorldRes.method_8320(pillarPos);
                                // Every y in 50..100 holding class_2246.field_9987 at this spot
                                // triggers its own 17 by 17 by 17 sweep, so a tall column is swept
                                // repeatedly; only class_2246.field_9987, class_2246.field_10613
                                // and class_2246.field_10471 are replaced.
                                if (state.method_27852(class_2246.field_9987)) {
                                    for (int cy=-8; cy<=8; cy++) for (int cx=-8; cx<=8; cx++) for (int cz=-8; cz<=8; cz++) {
                                        class_2338 clearPos = pillarPos.method_10069(cx, cy, cz);
                                        class_2680 clearState = endWorldRes.method_8320(clearPos);
                                        if (clearState.method_27852(class_2246.field_9987) || clearState.method_27852(class_2246.field_10613) || clearState.method_27852(class_2246.field_10471)) {
                                            endWorldRes.method_8501(clearPos, class_2246.field_10124.method_9564());
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Any exception in the End rebuild is logged and the restore goes on to
                        // teleport the player.
                        ExperimentMod.LOGGER.error("Failed to reset EnderDragonFight via Mixin", e);
                    }
                }
            }

            if (targetWorld != null) {
                player.method_14251(targetWorld, data.playerX, data.playerY, data.playerZ, data.playerYaw, data.playerPitch);
            } else {
                player.method_14251(world, data.playerX, data.playerY, data.playerZ, data.playerYaw, data.playerPitch);
            }

            // クライアント側の状態を明示的に同期
            player.field_13987.method_14364(new class_2749(player.method_6032(), player.method_7344().method_7586(), player.method_7344().method_7589()));
            player.field_13987.method_14364(new class_2748(player.field_7510, player.field_7495, player.field_7520));
            player.field_7512.method_7623();
            player.field_7498.method_7623();
            
            // 時間を戻す
            world.method_29199(data.worldTime);
            
            // 殺戮ステータスの復元
            PlayerGenocideData pData = (PlayerGenocideData) player;
            // An empty or missing compound leaves kill statistics, max health and the charged shot
            // state untouched.
            if (data.playerGenocideData != null && !data.playerGenocideData.method_33133()) {
                pData.setLV(data.playerGenocideData.method_10550("LV"));
                pData.setExp(data.playerGenocideData.method_10550("EXP"));
                class_2487 killsNbt = data.playerGenocideData.method_10562("Kills");
                class_2487 hasKilledNbt = data.playerGenocideData.method_10562("HasKilled");
                // Every registered entity type is reset, not only saved ones, so kills gained
                // after the checkpoint fall back to 0 or false.
                for (class_1299<?> type : class_7923.field_41177) {
                    String id = class_7923.field_41177.method_10221(type).toString();
                    pData.setKills(id, killsNbt.method_10545(id) ? killsNbt.method_10550(id) : 0);
                    pData.setHasKilledAny(id, hasKilledNbt.method_10545(id) ? hasKilledNbt.method_10577(id) : false);
                }
                
                // LVに応じた最大体力を再適用
                class_1324 maxHealthAttr = player.method_5996(class_5134.field_23716);
                if (maxHealthAttr != null) {
                    // The max health attribute's value is derived from the restored LV via
                    // GenocideManager.getMaxHpForLV.
                    maxHealthAttr.method_6192(GenocideManager.getMaxHpForLV(pData.getLV()));
                }
                boolean wasActive = data.playerGenocideData.method_10577("ChargedShotActive");
                if (wasActive) ExperimentMod.CHARGED_SHOT_PLAYERS.add(player.method_5667());
                else ExperimentMod.CHARGED_SHOT_PLAYERS.remove(player.method_5667());
                // The payload is sent in both cases so the client's flag matches the restored
                // membership.
                ServerPlayNetworking.send(player, new ChargedShotPayload(wasActive));
            }
            
            // ワールド殺戮データの復元 (キャッシュから復元)
            WorldGenocideState wState = WorldGenocideState.getServerState(world);
            if (data.worldGenocideData != null && !data.worldGenocideData.method_33133()) {
                // These keys are read from the compound WorldGenocideState wrote at the
                // checkpoint; any entity type without an entry gets 0 kills and 0 reputation, and
                // cleared species are then recomputed from the new totals.
                class_2487 gKillsNbt = data.worldGenocideData.method_10562("GlobalKills");
                class_2487 gRepNbt = data.worldGenocideData.method_10562("GlobalReputation");
                for (class_1299<?> type : class_7923.field_41177) {
                    String id = class_7923.field_41177.method_10221(type).toString();
                    if (gKillsNbt.method_10545(id)) wState.setGlobalKills(id, gKillsNbt.method_10550(id));
                    else wState.setGlobalKills(id, 0);
                    
                    if (gRepNbt.method_10545(id)) wState.setGlobalReputation(id, gRepNbt.method_10550(id));
                    else wState.setGlobalReputation(id, 0);
                }
                wState.recalculateAllClearedSpecies();
            }
            // Runs even when no kill data was restored.
            pData.sync();

            // RollbackData を保存対象にする
            data.method_80();
            ExperimentMod.LOGGER.info("Rollback completed instantly in memory.");
        } finally {
            // Cleared on success or exception, so the recording hooks resume either way.
            isRestoring = false;
        }
    }

    /**
     * Logs a block's state before a change, once per position per dimension between checkpoints;
     * later changes keep the first logged state, which is the one the restore writes back.
     * Example: stone changed to dirt and then to air logs only stone.
     */
    public static void recordBlockChange(class_3218 world, class_2338 pos, class_2680 oldState) {
        if (isRestoring) return;
        RollbackData data = RollbackData.getServerState(world);
        if (!data.isCheckpointSet) return;

        String dim = world.method_27983().method_29177().toString();
        if (!data.originalBlocks.computeIfAbsent(dim, k -> new HashMap<>()).containsKey(pos)) {
            data.originalBlocks.get(dim).put(pos.method_10062(), oldState);
            // ブロックエンティティも併せて記録
            class_2586 be = world.method_8321(pos);
            if (be != null && !data.originalBlockEntities.computeIfAbsent(dim, k -> new HashMap<>()).containsKey(pos)) {
                data.originalBlockEntities.get(dim).put(pos.method_10062(), be.method_38242(world.method_30349()));
            }
            data.method_80();
        }
    }
    
    public static void recordBlockEntityChange(class_3218 world, class_2338 pos, class_2487 oldNbt) {
        // 現在は何もしない
    }
}
