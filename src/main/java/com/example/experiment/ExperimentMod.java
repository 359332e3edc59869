/*
 * Sets up the mod's server-side content and behavior when the loader calls onInitialize. It
 * registers sound events, the safe point block with its item and block entity type, two items and
 * the Friend entity, and it adds chest loot and natural spawns. It registers the network payload
 * types and their server receivers, which let a client toggle charged shot, create a save point,
 * request a checkpoint, trigger a rollback or grant a mod advancement. Checkpoint state flows
 * through MemorySaveManager and RollbackData: joining stores a first checkpoint if none exists,
 * respawning after death restores it, and dying while one exists clears the inventory.
 * CHARGED_SHOT_PLAYERS is shared mutable state, written by charged-shot payloads and read when a
 * player joins.
 */
package com.example.experiment;

import com.example.experiment.block.SafePointBlock;
import com.example.experiment.block.SafePointBlockEntity;
import com.example.experiment.command.DeterminationCommands;
import com.example.experiment.data.MemorySaveManager;
import com.example.experiment.data.PlayerGenocideData;
import com.example.experiment.data.RollbackData;
import com.example.experiment.data.WorldGenocideState;
import com.example.experiment.entity.FriendEntity;
import com.example.experiment.entity.TimelineEntity;
import com.example.experiment.network.ChargedShotPayload;
import com.example.experiment.network.CreateSavePointPayload;
import com.example.experiment.network.GrantAdvancementPayload;
import com.example.experiment.network.OpenSaveScreenPayload;
import com.example.experiment.network.PerformRollbackPayload;
import com.example.experiment.network.RequestSavePayload;
import com.example.experiment.network.SyncGenocideDataPayload;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.entity.event.v1.ServerEntityWorldChangeEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerBlockEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1317;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_167;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1814;
import net.minecraft.class_1937;
import net.minecraft.class_1972;
import net.minecraft.class_219;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_44;
import net.minecraft.class_4970;
import net.minecraft.class_55;
import net.minecraft.class_6908;
import net.minecraft.class_77;
import net.minecraft.class_7923;
import net.minecraft.class_8779;
import net.minecraft.class_9169;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExperimentMod implements ModInitializer {
	/**
	 * Namespace for every id this class registers and for the sound, block, item and entity
	 * identifiers below; it also names the logger.
	 */
	public static final String MOD_ID = "experiment";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	// ==========================================
	// サウンド定義
	// ==========================================
	public static final class_2960 ANOTHER_HIM_ID = class_2960.method_60655(MOD_ID, "another_him");
	/**
	 * Each sound identifier is paired with an event built from it, but the pair takes effect only
	 * once onInitialize passes both to the registry, so a new sound needs both constants and a
	 * registration line.
	 */
	public static final class_3414 ANOTHER_HIM = class_3414.method_47908(ANOTHER_HIM_ID);

	// チャージショットが有効なプレイヤー
	public static final Set<UUID> CHARGED_SHOT_PLAYERS = ConcurrentHashMap.newKeySet();

	// ==========================================
	// サウンド定義: 「Deltarune start」
	// ==========================================
	public static final class_2960 START_DELTARUNE_ID = class_2960.method_60655(MOD_ID, "start_deltarune");
	public static final class_3414 START_DELTARUNE_SOUND = class_3414.method_47908(START_DELTARUNE_ID);

	// ==========================================
	// サウンド定義: 効果音・BGM
	// ==========================================
	public static final class_2960 SND_SQUEAK_ID = class_2960.method_60655(MOD_ID, "snd_squeak");
	public static final class_3414 SND_SQUEAK = class_3414.method_47908(SND_SQUEAK_ID);

	public static final class_2960 SND_SELECT_ID = class_2960.method_60655(MOD_ID, "snd_select");
	public static final class_3414 SND_SELECT = class_3414.method_47908(SND_SELECT_ID);

	public static final class_2960 SND_BELL_ID = class_2960.method_60655(MOD_ID, "snd_bell");
	public static final class_3414 SND_BELL = class_3414.method_47908(SND_BELL_ID);

	public static final class_2960 SND_CHARGESHOT_CHARGE_ID = class_2960.method_60655(MOD_ID, "snd_chargeshot_charge");
	public static final class_3414 SND_CHARGESHOT_CHARGE = class_3414.method_47908(SND_CHARGESHOT_CHARGE_ID);

	public static final class_2960 SND_LEVELUP_ID = class_2960.method_60655(MOD_ID, "snd_levelup");
	public static final class_3414 SND_LEVELUP = class_3414.method_47908(SND_LEVELUP_ID);

	public static final class_2960 MUS_CYMBAL_ID = class_2960.method_60655(MOD_ID, "mus_cymbal");
	public static final class_3414 MUS_CYMBAL = class_3414.method_47908(MUS_CYMBAL_ID);

	public static final class_2960 SND_SAVE_ID = class_2960.method_60655(MOD_ID, "snd_save");
	public static final class_3414 SND_SAVE = class_3414.method_47908(SND_SAVE_ID);

	public static final class_2960 SND_TXT1_ID = class_2960.method_60655(MOD_ID, "snd_txt1");
	public static final class_3414 SND_TXT1 = class_3414.method_47908(SND_TXT1_ID);

	public static final class_2960 SND_HEAL_C_ID = class_2960.method_60655(MOD_ID, "snd_heal_c");
	public static final class_3414 SND_HEAL_C = class_3414.method_47908(SND_HEAL_C_ID);

	public static final class_2960 SND_BREAK1_ID = class_2960.method_60655(MOD_ID, "snd_break1");
	public static final class_3414 SND_BREAK1 = class_3414.method_47908(SND_BREAK1_ID);

	public static final class_2960 SND_BREAK2_ID = class_2960.method_60655(MOD_ID, "snd_break2");
	public static final class_3414 SND_BREAK2 = class_3414.method_47908(SND_BREAK2_ID);

	public static final class_2960 SND_DIMBOX_ID = class_2960.method_60655(MOD_ID, "snd_dimbox");
	public static final class_3414 SND_DIMBOX = class_3414.method_47908(SND_DIMBOX_ID);

	public static final class_2960 MUS_GAMEOVER_ID = class_2960.method_60655(MOD_ID, "mus_gameover");
	public static final class_3414 MUS_GAMEOVER = class_3414.method_47908(MUS_GAMEOVER_ID);

	// ==========================================
	// ブロック定義: セーブポイント & エンティティ定義
	// ==========================================
	public static final class_2248 SAFE_POINT = new SafePointBlock(class_4970.class_2251.method_9637()
			.method_9634()
			.method_9629(-1.0F, 3600000.0F)
			.method_42327()
			.method_22488()
			.method_9631(state -> 15)); // 光源レベル15

	/**
	 * Assigned from the registry call inside onInitialize, so it is null until initialization has
	 * run and must not be read earlier.
	 */
	public static class_2591<SafePointBlockEntity> SAFE_POINT_BLOCK_ENTITY;

	// ==========================================
	// アイテム定義
	// ==========================================
	public static final class_1792 SPARK_ITEM = new class_1792(new class_1792.class_1793()
			.method_7889(64)
            .method_7894(class_1814.field_8904));

	/**
	 * Uses default settings, unlike SPARK_ITEM; it is registered under the id soul in
	 * onInitialize.
	 */
	public static final class_1792 SOUL_ITEM = new class_1792(new class_1792.class_1793());

	// ==========================================
	// エンティティ登録: 「Friend」
	// ==========================================
	public static final class_1299<FriendEntity> FRIEND = class_2378.method_10230(
			class_7923.field_41177,
			class_2960.method_60655(MOD_ID, "friend"),
			class_1299.class_1300.method_5903(FriendEntity::new, class_1311.field_6302)
					.method_17687(0.6F, 1.95F) // 幅0.6、高さ1.95
					.method_5905("friend")
	);

	/**
	 * Payload types are registered before any receiver is attached or any payload is sent, and the
	 * join handler sends ChargedShotPayload, so those registrations must stay ahead of the
	 * networking calls.
	 */
	@Override
	public void onInitialize() {
		// バニラのチェストにスパークと頭蓋骨を追加
		LootTableEvents.MODIFY.register((key, tableBuilder, source, registries) -> {
			// Only tables loaded from the game's built-in data are changed, so a data pack that
			// replaces one of these tables keeps its own contents.
			if (source.isBuiltin()) {
				// The path of the table key drives both checks below; chests/nether_bridge starts
				// with chests/ and also equals the nether bridge path, so that table gains two
				// extra pools.
				String path = key.method_29177().method_12832();
				// すべてのチェストに20%の確率でスパークを追加
				if (path.startsWith("chests/")) {
					// One roll gated by a 0.2 chance condition, so roughly one chest in five gains
					// a single spark on top of its normal loot.
					class_55.class_56 poolBuilder = class_55.method_347()
							.method_352(class_44.method_32448(1.0f))
							.method_356(class_219.method_932(0.2f))
							.method_351(class_77.method_411(SPARK_ITEM));
					tableBuilder.method_336(poolBuilder);
				}
				
				// 地獄要塞・バスチョンのチェストに、頭蓋骨を25%の確率で追加
				if (path.equals("chests/nether_bridge") || path.startsWith("chests/bastion_")) {
					// Tables whose path begins with chests/bastion_ also match here, so every
					// bastion chest table gets this 0.25 chance pool as well as the spark pool.
					class_55.class_56 skullPool = class_55.method_347()
							.method_352(class_44.method_32448(1.0f))
							.method_356(class_219.method_932(0.25f))
							.method_351(class_77.method_411(class_1802.field_8791));
					tableBuilder.method_336(skullPool);
				}
			}
		});

		// ==========================================
		// 失敗したタイムラインで生まれたTimelineEntityをロード時に消去する
		// ==========================================
        ServerEntityEvents.ENTITY_LOAD.register((entity, world) -> {
            // Client worlds are skipped, and the check binds serverWorld, which
            // RollbackData.getServerState needs.
            if (!world.method_8608() && world instanceof class_3218 serverWorld) {
                // プレイヤーは対象外
                if (entity instanceof class_1657) {
                    return;
                }
                RollbackData data = RollbackData.getServerState(serverWorld);
                
                if (entity instanceof TimelineEntity timelineEntity) {
                    int timeline = timelineEntity.getSpawnTimeline();
                    // An entity whose spawn timeline is recorded as failed is removed as it loads;
                    // for example, spawn timeline 3 with failedTimelines holding 3 is removed,
                    // while timeline 4 loads normally.
                    if (data.failedTimelines.contains(timeline)) {
                        entity.method_31472();
                    }
                }
            }
        });

		// ==========================================
		// ペイロード登録
		// ==========================================
		PayloadTypeRegistry.playS2C().register(SyncGenocideDataPayload.ID, SyncGenocideDataPayload.CODEC);
		PayloadTypeRegistry.playS2C().register(OpenSaveScreenPayload.ID, OpenSaveScreenPayload.CODEC);
		PayloadTypeRegistry.playC2S().register(PerformRollbackPayload.ID, PerformRollbackPayload.CODEC);
		PayloadTypeRegistry.playC2S().register(GrantAdvancementPayload.ID, GrantAdvancementPayload.CODEC);
		PayloadTypeRegistry.playC2S().register(RequestSavePayload.ID, RequestSavePayload.CODEC);
		PayloadTypeRegistry.playC2S().register(CreateSavePointPayload.ID, CreateSavePointPayload.CODEC);
		PayloadTypeRegistry.playC2S().register(ChargedShotPayload.ID, ChargedShotPayload.CODEC);
        // ChargedShotPayload is registered in both directions: clients send it to switch the mode,
        // and the server sends it back on join to restore the flag.
        PayloadTypeRegistry.playS2C().register(ChargedShotPayload.ID, ChargedShotPayload.CODEC);

        // Completes the advancement the client names; an id with no matching entry, or a missing
        // player or server, is ignored.
        ServerPlayNetworking.registerGlobalReceiver(GrantAdvancementPayload.ID, (payload, context) -> {
            class_3222 player = context.player();
            if (player != null && player.method_5682() != null) {
                // The id always gets the experiment namespace, so a payload value first_save is
                // looked up as experiment:first_save.
                class_8779 entry = player.method_5682().method_3851().method_12896(class_2960.method_60655(MOD_ID, payload.advancementId()));
                if (entry != null) {
                    class_167 progress = player.method_14236().method_12882(entry);
                    // Advancements already marked done are left alone; otherwise each criterion
                    // name returned by method_731 is granted in turn.
                    if (!progress.method_740()) {
                        for (String criterion : progress.method_731()) {
                            player.method_14236().method_12878(entry, criterion);
                        }
                    }
                }
            }
        });

        ServerPlayNetworking.registerGlobalReceiver(ChargedShotPayload.ID, (payload, context) -> {
            // The change runs on the server thread through execute; adding a UUID already present
            // or removing one that is absent leaves the set unchanged, so repeated payloads with
            // the same flag change nothing.
            context.server().execute(() -> {
                class_3222 player = context.player();
                if (payload.active()) {
                    CHARGED_SHOT_PLAYERS.add(player.method_5667());
                } else {
                    CHARGED_SHOT_PLAYERS.remove(player.method_5667());
                }
            });
        });

        // Places a safe point at the player's block position, charges five sparks and stores the
        // requested name in the new block entity.
        ServerPlayNetworking.registerGlobalReceiver(CreateSavePointPayload.ID, (payload, context) -> {
            context.server().execute(() -> {
                class_3222 player = context.player();
                class_2338 pos = player.method_24515();
                class_1661 inv = player.method_31548();
                // Creative players start with five credited sparks, so the count check below
                // passes for them even with no sparks in the inventory.
                int sparks = player.method_7337() ? 5 : 0;
                // Sums spark stack sizes across every inventory slot; for example, stacks of 2 and
                // 4 give a total of 6.
                for (int i = 0; i < inv.method_5439(); i++) if (inv.method_5438(i).method_31574(SPARK_ITEM)) sparks += inv.method_5438(i).method_7947();
                // 五つのスパークと、名前欄と同じ32文字以内の名前がなければ設置しない
                if (sparks < 5 || payload.customName().length() > 32) return;
                // 空気または置換可能なブロックの場合のみ設置する
                if (player.method_51469().method_22347(pos) || player.method_51469().method_8320(pos).method_45474()) {
                    // The block entity is looked up only after this call, so the name is stored on
                    // the entity created by the placement.
                    player.method_51469().method_8652(pos, SAFE_POINT.method_9564(), 3);
                    // 設置の代価として五つのスパークを取る (クリエイティブでは取らない)
                    for (int i = 0, left = player.method_7337() ? 0 : 5; left > 0; i++) {
                        // Slots holding any other item give n = 0, so the shrink below leaves them
                        // unchanged.
                        int n = inv.method_5438(i).method_31574(SPARK_ITEM) ? Math.min(left, inv.method_5438(i).method_7947()) : 0;
                        inv.method_5438(i).method_7934(n);
                        left -= n;
                    }
                    class_2586 be = player.method_51469().method_8321(pos);
                    // If the position holds some other kind of block entity, the name is not
                    // stored.
                    if (be instanceof SafePointBlockEntity safePointBe) {
                        safePointBe.customName = payload.customName();
                    }
                    player.method_17356(class_3417.field_14981, class_3419.field_15245, 1.0F, 1.0F);
                }
            });
        });

        // サーバー側：セーブ要求を受けた時の処理
        ServerPlayNetworking.registerGlobalReceiver(RequestSavePayload.ID, (payload, context) -> {
            // The payload contributes no data; the checkpoint is taken from the player's current
            // state on the server thread.
            context.server().execute(() -> {
                class_3222 player = context.player();
                // 座標は使わずにプレイヤーのチェックポイントを保存する
                MemorySaveManager.setCheckpoint(player);
            });
        });

		ServerPlayNetworking.registerGlobalReceiver(PerformRollbackPayload.ID, (payload, context) -> {
			context.server().execute(() -> {
				class_3222 player = context.player();
                
                // 死亡中ならリスポーンさせてから復元する
                if (player.method_29504()) {
                    // A dead player is respawned first, and the player object returned by respawn
                    // replaces the local variable, so the checkpoint is restored onto the
                    // respawned player rather than the old one.
                    player = player.field_13995.method_3760().method_14556(
                        player, false, class_1297.class_5529.field_26999
                    );
                }
                
				MemorySaveManager.restoreCheckpoint(player);
			});
		});

        // チェックポイントがある場合、死亡時にインベントリを消去する
        ServerPlayerEvents.ALLOW_DEATH.register((player, damageSource, damageAmount) -> {
            // Always returns true, so death is never cancelled; the only effect is emptying the
            // inventory when the world's rollback state has a checkpoint.
            RollbackData data = RollbackData.getServerState(player.method_51469());
            if (data.isCheckpointSet) {
                player.method_31548().method_5448();
            }
            return true;
        });

        // ジェノサイド保護：元の次元に滅んでいない種族が残っていれば、次元移動時にジェノサイドを中断する
        ServerEntityWorldChangeEvents.AFTER_PLAYER_CHANGE_WORLD.register((player, origin, destination) -> {
            // The state of the world being left is checked, not the destination, and an already
            // aborted state returns at once.
            WorldGenocideState worldState = WorldGenocideState.getServerState(origin);
            if (worldState.isGenocideAborted()) return;

            boolean isOverworld = origin.method_27983() == class_1937.field_25179;
            boolean isNether = origin.method_27983() == class_1937.field_25180;
            
            // Only the overworld and nether have species lists, so leaving any other dimension
            // never sets abort.
            String[] overworldMobs = {"minecraft:zombie", "minecraft:skeleton", "minecraft:spider", "minecraft:creeper", "minecraft:slime",
                                      "minecraft:witch", "minecraft:cave_spider", "minecraft:drowned", "minecraft:husk", "minecraft:stray",
                                      "minecraft:phantom", "minecraft:vindicator", "minecraft:pillager", "minecraft:ravager", "minecraft:evoker",
                                      "minecraft:vex", "minecraft:warden", "minecraft:elder_guardian", "minecraft:guardian", "minecraft:breeze", "minecraft:bogged"};
            String[] netherMobs = {"minecraft:zombified_piglin", "minecraft:piglin", "minecraft:piglin_brute", "minecraft:ghast",
                                   "minecraft:magma_cube", "minecraft:blaze", "minecraft:wither_skeleton", "minecraft:wither"};

            boolean abort = false;
            if (isOverworld) {
                for (String mob : overworldMobs) {
                    // One species with a count above zero is enough; a single zombie left in the
                    // overworld sets abort and ends the scan.
                    if (worldState.getLeft(mob) > 0) { abort = true; break; }
                }
            } else if (isNether) {
                for (String mob : netherMobs) {
                    if (worldState.getLeft(mob) > 0) { abort = true; break; }
                }
            }

            // Aborting also needs the player's LV to be at least 3, so a player at LV 2 changes
            // nothing even with species left. The cast requires the player object to implement
            // PlayerGenocideData.
            if (abort && ((PlayerGenocideData)player).getLV() >= 3) {
                // Adds global reputation under the player id, shows the translated message and
                // pushes the player's data to the client.
                worldState.addGlobalReputation("minecraft:player");
                player.method_7353(class_2561.method_43471("message.experiment.genocide_aborted"), true);
                ((PlayerGenocideData)player).sync();
            }
        });

        // リスポーン後にチェックポイントを復元する
        ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) ->
				{ if (!alive) MemorySaveManager.restoreCheckpoint(newPlayer); });

		// ログイン時：チャージショット状態を送信し、チェックポイント未設定なら保存する
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            // The flag is looked up by UUID in an in-memory set, so a charged-shot state set
            // earlier is re-sent after a reconnect for as long as the server process runs.
            boolean active = CHARGED_SHOT_PLAYERS.contains(handler.field_14140.method_5667());
            ServerPlayNetworking.send(handler.field_14140, new ChargedShotPayload(active));
            // Join時にスナップショットを保存
            RollbackData data = RollbackData.getServerState(handler.field_14140.method_51469());
            // Only a join with no checkpoint stores one, so later joins keep the checkpoint that
            // already exists.
            if (!data.isCheckpointSet) {
                MemorySaveManager.setCheckpoint(handler.field_14140);
            }
        });

        // === ブロックエンティティのロードイベント追跡 ===
        ServerBlockEntityEvents.BLOCK_ENTITY_LOAD.register((blockEntity, world) -> {
            // 追跡リストに登録
            MemorySaveManager.trackBlockEntity(blockEntity);
            
            // サーバーワールドならロード時の処理を行う
            if (world instanceof class_3218 serverWorld) {
                // Every loaded block entity is tracked first, and the server-world load handling
                // runs after that tracking.
                MemorySaveManager.onBlockEntityLoaded(serverWorld, blockEntity);
            }
        });

		// Each event goes under its own id, so the order here does not matter, but a sound with no
		// line here is never registered.
		class_2378.method_10230(class_7923.field_41172, SND_SQUEAK_ID, SND_SQUEAK);
		class_2378.method_10230(class_7923.field_41172, SND_SELECT_ID, SND_SELECT);
		class_2378.method_10230(class_7923.field_41172, SND_LEVELUP_ID, SND_LEVELUP);
		class_2378.method_10230(class_7923.field_41172, SND_SAVE_ID, SND_SAVE);
		class_2378.method_10230(class_7923.field_41172, SND_TXT1_ID, SND_TXT1);
		class_2378.method_10230(class_7923.field_41172, SND_HEAL_C_ID, SND_HEAL_C);
		class_2378.method_10230(class_7923.field_41172, MUS_CYMBAL_ID, MUS_CYMBAL);
		class_2378.method_10230(class_7923.field_41172, START_DELTARUNE_ID, START_DELTARUNE_SOUND);
		class_2378.method_10230(class_7923.field_41172, ANOTHER_HIM_ID, ANOTHER_HIM);
		class_2378.method_10230(class_7923.field_41172, SND_BREAK1_ID, SND_BREAK1);
		class_2378.method_10230(class_7923.field_41172, SND_BREAK2_ID, SND_BREAK2);
		class_2378.method_10230(class_7923.field_41172, SND_DIMBOX_ID, SND_DIMBOX);
		class_2378.method_10230(class_7923.field_41172, MUS_GAMEOVER_ID, MUS_GAMEOVER);
		class_2378.method_10230(class_7923.field_41172, SND_BELL_ID, SND_BELL);
		class_2378.method_10230(class_7923.field_41172, SND_CHARGESHOT_CHARGE_ID, SND_CHARGESHOT_CHARGE);

		// The block, its item and its block entity type all use the id experiment:safe_point, each
		// in its own registry; the block entity type is tied to SAFE_POINT through its builder.
		class_2378.method_10230(class_7923.field_41175, class_2960.method_60655(MOD_ID, "safe_point"), SAFE_POINT);
		class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(MOD_ID, "safe_point"), new class_1747(SAFE_POINT, new class_1792.class_1793()));
		SAFE_POINT_BLOCK_ENTITY = class_2378.method_10230(class_7923.field_41181, class_2960.method_60655(MOD_ID, "safe_point"), class_2591.class_2592.method_20528(SafePointBlockEntity::new, SAFE_POINT).method_11034(null));

		// SPARK_ITEM is registered here; it is the same item the loot pools add and the save point
		// handler counts.
		class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(MOD_ID, "spark"), SPARK_ITEM);
		class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(MOD_ID, "soul"), SOUL_ITEM);

		// バイオームへのスポーン登録
		BiomeModifications.addSpawn(
				BiomeSelectors.includeByKey(class_1972.field_9475),
				class_1311.field_6302,
				class_1299.field_6059,
				50, // 重み
				1,  // 最小群れ
				3   // 最大群れ
		);

		// Each addSpawn adds one entry to the spawn group of the selected biomes, and weights are
		// relative within that group, so an entry of 50 beside one of 100 is chosen half as often.
		BiomeModifications.addSpawn(
				BiomeSelectors.includeByKey(class_1972.field_23859),
				class_1311.field_6302,
				class_1299.field_6099,
				50, // 重み
				2,  // 最小群れ
				3   // 最大群れ
		);

		// The tag selector is narrowed by excluding one biome key, so that biome gets no entry
		// even though it carries the tag.
		BiomeModifications.addSpawn(
				BiomeSelectors.tag(class_6908.field_36512).and(BiomeSelectors.excludeByKey(class_1972.field_34470)),
				class_1311.field_6302,
				class_1299.field_47244,
				50, // 重み
				1,  // 最小群れ
				2   // 最大群れ
		);

		BiomeModifications.addSpawn(
				BiomeSelectors.tag(class_6908.field_36516),
				class_1311.field_6302,
				class_1299.field_6084,
				30, // 重み
				1,  // 最小群れ
				2   // 最大群れ
		);

		// FRIEND のエンティティ・アトリビュートを登録
		FabricDefaultAttributeRegistry.register(FRIEND, FriendEntity.createFriendAttributes());

		// ==========================================
		// FRIEND のスポーン制限
		// ==========================================
		class_1317.method_20637(
				FRIEND,
				class_9169.field_48745, // スポーン位置の種類
				class_2902.class_2903.field_13203, // 場所選定に使うハイトマップ
				FriendEntity::canSpawn // カスタムで条件を制御
		);

		// バイオーム登録（全バイオームの自然スポーンリストにエントリー。条件は上で設定済み）
		BiomeModifications.addSpawn(
				BiomeSelectors.all(),
				class_1311.field_6302,
				FRIEND,
				50, // 重み
				1,  // 最小
				1   // 最大
		);

		// コマンドの登録
		DeterminationCommands.register();

		// Logged last, so it appears only if every registration above finished without throwing.
		LOGGER.info("Experiment mod initialized.");
	}
}
