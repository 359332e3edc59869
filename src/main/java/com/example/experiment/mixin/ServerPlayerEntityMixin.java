/*
 * Runs on the server player. Every 20 ticks it gathers the player's LV, EXP and kill counts and
 * the world state's reputation, global kills and abort flag into one payload sent to that player's
 * client. On respawn copy, copyFrom first carries LV, EXP, kill counts and true "has killed" flags
 * from the old player object. It also lets the shadowed field_13969 flag be reset to false.
 */
package com.example.experiment.mixin;

import com.example.experiment.data.PlayerGenocideData;
import com.example.experiment.data.ServerPlayerEntityAccessor;
import com.example.experiment.data.WorldGenocideState;
import com.example.experiment.network.SyncGenocideDataPayload;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1299;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3222.class)
public abstract class ServerPlayerEntityMixin implements PlayerGenocideData, ServerPlayerEntityAccessor {

    @Override
    public void experiment$resetSeenCredits() {
        // Writes the shadowed field declared just below.
        this.field_13969 = false;
    }

    @Shadow
    private boolean field_13969;

    @Override
    public void sync() {
        class_3222 player = (class_3222) (Object) this;
        // World Dataの取得
        class_3218 serverWorld = player.method_51469();
        WorldGenocideState worldState = WorldGenocideState.getServerState(serverWorld);

        // データの集計 (全量送信)
        Map<String, Integer> playerKills = new HashMap<>();
        Map<String, Integer> globalReputation = new HashMap<>();
        Map<String, Integer> globalKills = new HashMap<>();

        // Registryの全 EntityType を走査して検査する
        for (class_1299<?> type : class_7923.field_41177) {
            String id = class_7923.field_41177.method_10221(type).toString();

            // プレイヤーの個人撃破数
            int pKills = getKills(id);
            if (pKills > 0)
                playerKills.put(id, pKills);

            // 世界の評判と総撃破数
            int rep = worldState.getGlobalReputation(id);
            if (rep != 0)
                globalReputation.put(id, rep);

            int gKills = worldState.getGlobalKills(id);
            if (gKills > 0)
                globalKills.put(id, gKills);
        }

        // The whole snapshot is rebuilt and resent on each call, not just the changes.
        SyncGenocideDataPayload payload = new SyncGenocideDataPayload(getLV(), getExp(), playerKills, globalReputation,
                globalKills, worldState.isGenocideAborted());
        ServerPlayNetworking.send(player, payload);
    }

    @Inject(method = "tick", at = @At("TAIL"))
    private void onTick(CallbackInfo ci) {
        // 1秒(20tick)に1回送信
        class_3222 player = (class_3222) (Object) this;
        // Sends when field_6012 is 0, 20, 40 and so on; values in between skip the registry scan.
        if (player.field_6012 % 20 == 0) {
            sync();
        }
    }

    /**
     * Runs at HEAD, before the vanilla copy, and whatever the alive flag is.
     */
    @Inject(method = "copyFrom", at = @At("HEAD"))
    private void onCopyFrom(class_3222 oldPlayer, boolean alive,
            CallbackInfo ci) {
        PlayerGenocideData oldData = (PlayerGenocideData) oldPlayer;
        // リスポーン時のデータ引き継ぎ
        setLV(oldData.getLV());
        setExp(oldData.getExp());

        // Killsも全コピー
        for (class_1299<?> type : class_7923.field_41177) {
            String id = class_7923.field_41177.method_10221(type).toString();
            int kills = oldData.getKills(id);
            if (kills > 0)
                setKills(id, kills);

            if (oldData.hasKilledAny(id)) {
                setHasKilledAny(id, true);
            }
        }
    }
}
