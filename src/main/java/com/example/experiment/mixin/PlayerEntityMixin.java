/*
 * Adds a level, an experience total, per-entity-id kill counts and per-entity-id "has killed"
 * flags to each player, all exposed through PlayerGenocideData. The two inject hooks run after the
 * player's own NBT write and read return. They save and restore these values in a nested
 * "ExperimentData" compound. They also persist whether this player is in
 * ExperimentMod.CHARGED_SHOT_PLAYERS, a set shared outside this object, and on load they add the
 * player to that set or remove it.
 */
package com.example.experiment.mixin;

import com.example.experiment.ExperimentMod;
import com.example.experiment.data.PlayerGenocideData;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1657;
import net.minecraft.class_2487;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public abstract class PlayerEntityMixin implements PlayerGenocideData {

    /**
     * Starts at 1; the load hook raises stored values below 1 back to 1, but setLV stores any
     * value unchecked.
     */
    @Unique
    private int experimentLv = 1;

    @Unique
    private int experimentExp = 0;

    /**
     * Keyed by entity id string; absent ids read as 0 through getKills.
     */
    @Unique
    private final Map<String, Integer> experimentKills = new HashMap<>();

    /**
     * Kept apart from the counts: addKill sets the flag, but setKills never touches it, so a count
     * and its flag can disagree.
     */
    @Unique
    private final Map<String, Boolean> experimentHasKilled = new HashMap<>();

    // ---------------------------------------------------------
    // PlayerGenocideData Interface Implementation
    // ---------------------------------------------------------

    @Override
    public int getLV() {
        return experimentLv;
    }

    @Override
    public void setLV(int lv) {
        this.experimentLv = lv;
    }

    @Override
    public int getExp() {
        return experimentExp;
    }

    @Override
    public void setExp(int exp) {
        this.experimentExp = exp;
    }

    // 経験値加算
    @Override
    public void addExp(int amount) {
        // No cap or lower bound, so a negative amount lowers the total.
        this.experimentExp += amount;
    }

    @Override
    public int getKills(String entityId) {
        return experimentKills.getOrDefault(entityId, 0);
    }

    @Override
    public void addKill(String entityId) {
        // Read-modify-write through getKills, so a first kill goes from the default 0 to 1, and an
        // id with 2 kills becomes 3.
        experimentKills.put(entityId, getKills(entityId) + 1);
        experimentHasKilled.put(entityId, true);
    }

    @Override
    public void setKills(String entityId, int kills) {
        experimentKills.put(entityId, kills);
    }

    @Override
    public boolean hasKilledAny(String entityId) {
        return experimentHasKilled.getOrDefault(entityId, false);
    }

    @Override
    public void setHasKilledAny(String entityId, boolean val) {
        experimentHasKilled.put(entityId, val);
    }

    // ---------------------------------------------------------
    // NBT Serialization
    // ---------------------------------------------------------

    @Inject(at = @At("RETURN"), method = "writeCustomDataToNbt")
    private void writeGenocideData(class_2487 nbt, CallbackInfo info) {
        // Nesting everything under one "ExperimentData" key keeps these keys apart from the
        // entries already in nbt.
        class_2487 data = new class_2487();

        data.method_10569("LV", experimentLv);
        data.method_10569("EXP", experimentExp);

        class_2487 killsNbt = new class_2487();
        // Each entity id becomes its own key in the sub-compound, holding that id's count.
        for (var entry : experimentKills.entrySet()) {
            killsNbt.method_10569(entry.getKey(), entry.getValue());
        }
        data.method_10566("Kills", killsNbt);

        class_2487 hasKilledNbt = new class_2487();
        for (var entry : experimentHasKilled.entrySet()) {
            hasKilledNbt.method_10556(entry.getKey(), entry.getValue());
        }
        data.method_10566("HasKilled", hasKilledNbt);

        // 永続化: チャージショットバフ状態
        class_1657 player = (class_1657) (Object) this;
        // Stores set membership so the buff survives a save and reload; the read hook puts it
        // back.
        data.method_10556("ChargedShotActive",
                ExperimentMod.CHARGED_SHOT_PLAYERS.contains(player.method_5667()));

        nbt.method_10566("ExperimentData", data);
    }

    // ---------------------------------------------------------
    // NBT Deserialization
    // ---------------------------------------------------------

    @Inject(at = @At("RETURN"), method = "readCustomDataFromNbt")
    private void readGenocideData(class_2487 nbt, CallbackInfo info) {
        // Without this compound, for example on a player saved before it was written, nothing here
        // runs: LV stays 1, EXP 0, and the charged-shot set is left as is.
        if (nbt.method_10573("ExperimentData", 10)) { // 10 = Compound
            class_2487 data = nbt.method_10562("ExperimentData");

            // A stored 0 or negative LV is clamped to 1 on the next line.
            experimentLv = data.method_10550("LV");
            if (experimentLv < 1)
                experimentLv = 1;
            experimentExp = data.method_10550("EXP");

            if (data.method_10573("Kills", 10)) {
                class_2487 killsNbt = data.method_10562("Kills");
                // Cleared only when a Kills compound is present, so loaded data replaces the map;
                // without it, the in-memory entries stay.
                experimentKills.clear();
                for (String key : killsNbt.method_10541()) {
                    experimentKills.put(key, killsNbt.method_10550(key));
                }
            }

            if (data.method_10573("HasKilled", 10)) {
                class_2487 hasKilledNbt = data.method_10562("HasKilled");
                experimentHasKilled.clear();
                for (String key : hasKilledNbt.method_10541()) {
                    experimentHasKilled.put(key, hasKilledNbt.method_10577(key));
                }
            }

            // 永続化: チャージショットバフ状態を復元
            class_1657 player = (class_1657) (Object) this;
            // Both branches touch the set, so a stale entry is removed when the saved flag is
            // false.
            if (data.method_10577("ChargedShotActive")) {
                ExperimentMod.CHARGED_SHOT_PLAYERS.add(player.method_5667());
            } else {
                ExperimentMod.CHARGED_SHOT_PLAYERS.remove(player.method_5667());
            }
        }
    }
}
