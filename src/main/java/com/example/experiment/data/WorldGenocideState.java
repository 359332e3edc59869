/*
 * Tracks world-wide kill counts and reputation per entity id string, plus the ids whose kills have
 * reached their quota in GenocideManager.EXTERMINATION_QUOTAS. An id is marked cleared only while
 * no id has positive reputation, and an id with positive reputation stops counting kills. Each
 * mutator that changes data calls method_80 so the state gets saved. method_75 and createFromNbt
 * use the same three keys. getServerState keeps one shared instance under "experiment_genocide".
 */
package com.example.experiment.data;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_3218;
import net.minecraft.class_7225;

public class WorldGenocideState extends class_18 {
	private final Map<String, Integer> globalKills = new HashMap<>();
	private final Map<String, Integer> globalReputation = new HashMap<>();
	/**
	 * Grows only in addGlobalKill and the rebuild in createFromNbt. setGlobalKills and
	 * setGlobalReputation leave it unchanged until recalculateAllClearedSpecies runs.
	 */
	private final Set<String> clearedSpecies = new HashSet<>();

	/**
	 * Each map becomes a compound of int entries keyed by entity id, and the cleared set becomes a
	 * list of strings.
	 */
	@Override
	public class_2487 method_75(class_2487 nbt, class_7225.class_7874 registryLookup) {
		class_2487 killsNbt = new class_2487();
		for (Map.Entry<String, Integer> entry : globalKills.entrySet()) {
			killsNbt.method_10569(entry.getKey(), entry.getValue());
		}
		nbt.method_10566("GlobalKills", killsNbt);

		class_2487 repNbt = new class_2487();
		for (Map.Entry<String, Integer> entry : globalReputation.entrySet()) {
			repNbt.method_10569(entry.getKey(), entry.getValue());
		}
		nbt.method_10566("GlobalReputation", repNbt);
		
		class_2499 clearedList = new class_2499();
		for (String species : this.clearedSpecies) {
			clearedList.add(class_2519.method_23256(species));
		}
		nbt.method_10566("ClearedSpecies", clearedList);
		return nbt;
	}

	public static WorldGenocideState createFromNbt(class_2487 nbt, class_7225.class_7874 registryLookup) {
		WorldGenocideState state = new WorldGenocideState();
		if (nbt.method_10573("GlobalKills", 10)) {
			class_2487 killsNbt = nbt.method_10562("GlobalKills");
			for (String key : killsNbt.method_10541()) {
				state.globalKills.put(key, killsNbt.method_10550(key));
			}
		}
		if (nbt.method_10573("GlobalReputation", 10)) {
			class_2487 repNbt = nbt.method_10562("GlobalReputation");
			for (String key : repNbt.method_10541()) {
				state.globalReputation.put(key, repNbt.method_10550(key));
			}
		}
		// The list is read with element type 8 (strings). When the key is absent, the set is
		// rebuilt from the loaded kills: 12 kills against a quota of 10 marks the id cleared
		// unless any id has positive reputation. That is why reputation is loaded before this
		// step.
		if (nbt.method_10573("ClearedSpecies", 9)) {
			class_2499 clearedList = nbt.method_10554("ClearedSpecies", 8);
			for (int i = 0; i < clearedList.size(); i++) {
				state.clearedSpecies.add(clearedList.method_10608(i));
			}
		} else {
			if (!state.isGenocideAborted()) {
				for (Map.Entry<String, Integer> entry : state.globalKills.entrySet()) {
					// Ids without a quota get 0 and are never cleared.
					int quota = GenocideManager.EXTERMINATION_QUOTAS.getOrDefault(entry.getKey(), 0);
					if (quota > 0 && entry.getValue() >= quota) {
						state.clearedSpecies.add(entry.getKey());
					}
				}
			}
		}
		return state;
	}

	public static WorldGenocideState getServerState(class_3218 world) {
		class_18.class_8645<WorldGenocideState> type = new class_18.class_8645<>(
				WorldGenocideState::new,
				WorldGenocideState::createFromNbt,
				null
		);
		class_3218 overworld = world.method_8503().method_30002();
		// Falls back to the passed world when the server reports no overworld.
		if (overworld == null) overworld = world;
		return overworld.method_17983().method_17924(type, "experiment_genocide");
	}

	public int getGlobalKills(String entityId) {
		return globalKills.getOrDefault(entityId, 0);
	}

	public void addGlobalKill(String entityId) {
		// The ignored kill is not recorded and nothing is marked dirty.
		if (this.getGlobalReputation(entityId) > 0) {
			// Species with positive reputation no longer count kills.
			return;
		}
		globalKills.put(entityId, getGlobalKills(entityId) + 1);
		
		int quota = GenocideManager.EXTERMINATION_QUOTAS.getOrDefault(entityId, 0);
		// With a quota of 3 and 2 kills, this kill makes 3, so the id is cleared unless some id
		// has positive reputation. Nothing here removes a cleared id.
		if (quota > 0 && getGlobalKills(entityId) >= quota) {
			if (!isGenocideAborted()) {
				clearedSpecies.add(entityId);
			}
		}
		
		this.method_80();
	}

	public int getGlobalReputation(String entityId) {
		return globalReputation.getOrDefault(entityId, 0);
	}

	public void addGlobalReputation(String entityId) {
		globalReputation.put(entityId, getGlobalReputation(entityId) + 1);
		this.method_80();
	}
	
	public void setGlobalReputation(String entityId, int amount) {
		if (amount == 0) {
			// Zero removes the entry, so the map holds only non-zero values while
			// getGlobalReputation still reports 0. Negative amounts are stored and do not abort.
			globalReputation.remove(entityId);
		} else {
			globalReputation.put(entityId, amount);
		}
		this.method_80();
	}

	public void setGlobalKills(String entityId, int kills) {
		// Leaves clearedSpecies as is; call recalculateAllClearedSpecies to bring it in line.
		globalKills.put(entityId, kills);
		this.method_80();
	}

	public boolean isGenocideAborted() {
		// Positive reputation on any single id aborts clearing for every id.
		for (int rep : globalReputation.values()) {
			if (rep > 0) return true;
		}
		return false;
	}

	/**
	 * The remaining count is clamped at 0: with a quota of 10, 12 kills give 0 and 7 kills give 3.
	 */
	public int getLeft(String entityId) {
		if (!GenocideManager.EXTERMINATION_QUOTAS.containsKey(entityId)) {
			return -1; // no quota for this entity
		}
		int quota = GenocideManager.EXTERMINATION_QUOTAS.get(entityId);
		int kills = getGlobalKills(entityId);
		return Math.max(0, quota - kills);
	}

	public Map<String, Integer> getGlobalKillsMap() {
		// Returns the live map, so edits through it skip method_80 and the cleared-set update.
		return globalKills;
	}

	/**
	 * Recalculate which species are marked cleared using the internal kill counts
	 * and the GenocideManager quotas.
	 */
	public void recalculateAllClearedSpecies() {
		// Clearing first means an aborted state ends with an empty cleared set, which undoes
		// earlier clears.
		this.clearedSpecies.clear();
		if (this.isGenocideAborted()) {
			this.method_80();
			return;
		}

		for (Map.Entry<String, Integer> entry : globalKills.entrySet()) {
			int quota = GenocideManager.EXTERMINATION_QUOTAS.getOrDefault(entry.getKey(), 0);
			if (quota > 0 && entry.getValue() >= quota) {
				this.clearedSpecies.add(entry.getKey());
			}
		}
		this.method_80();
	}

	public Map<String, Integer> getGlobalReputationMap() {
		// Also the live map; setGlobalReputation is the path that keeps zero entries out and marks
		// the change.
		return globalReputation;
	}

	public boolean isCleared(String entityId) {
		// Reads only the stored set, so the result reflects the last update rather than comparing
		// current kills against quotas.
		return clearedSpecies.contains(entityId);
	}
}
