/*
 * Holds one rollback checkpoint as saved server state: block states and block-entity NBT keyed by
 * dimension id and position, entity and raid NBT per dimension, the player's inventory, vitals,
 * position and effects, two genocide compounds, and display metadata for the last save.
 * getServerState fetches the single instance from the overworld's persistent state manager under
 * "experiment_rollback". It uses the no-arg constructor when nothing is stored and createFromNbt
 * when data exists. method_75 writes the same keys that createFromNbt reads, so the two must
 * change together. Both handle the timeline fields every time, but the checkpoint payload only
 * while isCheckpointSet is true.
 */
package com.example.experiment.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_18;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2512;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_7225;
import net.minecraft.class_7924;

public class RollbackData extends class_18 {
    /**
     * When false, createFromNbt skips everything below the timeline fields and method_75 writes
     * none of it, so saving with this flag cleared drops the stored snapshot.
     */
    public boolean isCheckpointSet = false;
    public int currentTimeline = 0;
    /**
     * Persisted as an int array built from a HashSet, so element order is unspecified; {2, 5} may
     * be written as [5, 2].
     */
    public Set<Integer> failedTimelines = new HashSet<>();
    
    // Dimension Identifier String -> (BlockPos -> BlockState)
    public Map<String, Map<class_2338, class_2680>> originalBlocks = new HashMap<>();
    // Dimension Identifier String -> (BlockPos -> BlockEntity NBT)
    public Map<String, Map<class_2338, class_2487>> originalBlockEntities = new HashMap<>();
    
    // Entity NBT lists per dimension
    public Map<String, List<class_2487>> savedEntities = new HashMap<>();
    
    // Raids NBT per dimension
    public Map<String, class_2487> savedRaids = new HashMap<>();


    // Player data captured with the checkpoint
    public class_2499 playerInventory = new class_2499();
    /**
     * These defaults hold only while no checkpoint has been loaded; once isCheckpointSet is read
     * as true, createFromNbt overwrites health through world time from the NBT.
     */
    public float playerHealth = 20.0f;
    public int playerFood = 20;
    public int playerXpLevel = 0;
    public float playerXpProgress = 0;
    public class_2499 potionEffects = new class_2499();
    public double playerX, playerY, playerZ;
    public float playerYaw, playerPitch;
    public String playerDimension = "minecraft:overworld";
    public long worldTime = 0;
    public class_2487 playerGenocideData = new class_2487();
    public class_2487 worldGenocideData = new class_2487();
    
    // Last saved meta data
    public String lastSavedName = "EMPTY";
    public int lastSavedLv = 0;
    public String lastSavedTime = "0:00";
    public String lastSavedLocation = "-----";

    public RollbackData() {
    }

    /**
     * Missing keys fall back to the NBT getters' defaults instead of failing, and nothing past the
     * timeline fields is read unless the checkpoint flag was saved as true.
     */
    public static RollbackData createFromNbt(class_2487 nbt, class_7225.class_7874 registries) {
        RollbackData data = new RollbackData();
        data.isCheckpointSet = nbt.method_10577("IsCheckpointSet");
        data.currentTimeline = nbt.method_10550("CurrentTimeline");
        if (nbt.method_10545("FailedTimelines")) {
            for (int i : nbt.method_10561("FailedTimelines")) {
                data.failedTimelines.add(i);
            }
        }
        
        if (data.isCheckpointSet) {
            // Type 10 limits the list to compound entries; each one is a flattened block record
            // with "pos", "state" and "dim", as method_75 writes it.
            class_2499 blocksList = nbt.method_10554("OriginalBlocks", 10);
            for (int i = 0; i < blocksList.size(); i++) {
                class_2487 tag = blocksList.method_10602(i);
                // A missing or unreadable "pos" becomes the origin rather than throwing, so
                // several such records in one dimension collapse onto one key and the last wins.
                class_2338 pos = class_2512.method_10691(tag, "pos").orElse(class_2338.field_10980);
                // The state is resolved through the block registry from the lookup passed in by
                // the state manager.
                class_2680 state = class_2512.method_10681(registries.method_46762(class_7924.field_41254), tag.method_10562("state"));
                // Records without "dim" are treated as overworld entries.
                String dim = tag.method_10545("dim") ? tag.method_10558("dim") : "minecraft:overworld";
                // Records with the same dimension and position overwrite each other in list order.
                data.originalBlocks.computeIfAbsent(dim, k -> new HashMap<>()).put(pos, state);
            }

            class_2499 beList = nbt.method_10554("OriginalBlockEntities", 10);
            for (int i = 0; i < beList.size(); i++) {
                class_2487 tag = beList.method_10602(i);
                class_2338 pos = class_2512.method_10691(tag, "pos").orElse(class_2338.field_10980);
                String dim = tag.method_10545("dim") ? tag.method_10558("dim") : "minecraft:overworld";
                // Keyed like originalBlocks, so one position can carry both a block state and a
                // block-entity compound.
                data.originalBlockEntities.computeIfAbsent(dim, k -> new HashMap<>()).put(pos, tag.method_10562("nbt"));
            }

            // The per-dimension compound wins; the flat "SavedEntities" list is read only when it
            // is absent, and all its entries go to the overworld. method_75 writes only the
            // per-dimension form, so the next save converts the data.
            if (nbt.method_10545("SavedEntitiesByDim")) {
                class_2487 dimCompound = nbt.method_10562("SavedEntitiesByDim");
                for (String dim : dimCompound.method_10541()) {
                    // Each key of this compound is a dimension id holding a list of entity
                    // compounds.
                    class_2499 dList = dimCompound.method_10554(dim, 10);
                    List<class_2487> l = new ArrayList<>();
                    for (int i = 0; i < dList.size(); i++) l.add(dList.method_10602(i));
                    data.savedEntities.put(dim, l);
                }
            } else if (nbt.method_10573("SavedEntities", 9)) {
                // Backwards compatibility for older save files
                class_2499 entList = nbt.method_10554("SavedEntities", 10);
                List<class_2487> l = new ArrayList<>();
                for (int i = 0; i < entList.size(); i++) l.add(entList.method_10602(i));
                data.savedEntities.put("minecraft:overworld", l);
            }
            
            if (nbt.method_10545("SavedRaids")) {
                class_2487 raidsCompound = nbt.method_10562("SavedRaids");
                for (String dim : raidsCompound.method_10541()) {
                    data.savedRaids.put(dim, raidsCompound.method_10562(dim));
                }
            }

            // Kept as a copy of the loaded list.
            data.playerInventory = nbt.method_10554("PlayerInventory", 10).method_10612();
            data.playerHealth = nbt.method_10583("PlayerHealth");
            data.playerFood = nbt.method_10550("PlayerFood");
            data.playerXpLevel = nbt.method_10550("PlayerXpLevel");
            data.playerXpProgress = nbt.method_10583("PlayerXpProgress");
            // The type-9 check keeps the empty default list when the key is missing or holds
            // another type.
            if (nbt.method_10573("PotionEffects", 9)) {
                data.potionEffects = nbt.method_10554("PotionEffects", 10).method_10612();
            }
            data.playerX = nbt.method_10574("PlayerX");
            data.playerY = nbt.method_10574("PlayerY");
            data.playerZ = nbt.method_10574("PlayerZ");
            data.playerYaw = nbt.method_10583("PlayerYaw");
            data.playerPitch = nbt.method_10583("PlayerPitch");
            data.playerDimension = nbt.method_10558("PlayerDimension");
            data.worldTime = nbt.method_10537("WorldTime");

            
            // The type-10 checks keep the empty default compounds when these keys are absent.
            if (nbt.method_10573("PlayerGenocideData", 10)) {
                data.playerGenocideData = nbt.method_10562("PlayerGenocideData");
            }
            if (nbt.method_10573("WorldGenocideData", 10)) {
                data.worldGenocideData = nbt.method_10562("WorldGenocideData");
            }
            
            if (nbt.method_10545("LastSavedName")) {
                data.lastSavedName = nbt.method_10558("LastSavedName");
                data.lastSavedLv = nbt.method_10550("LastSavedLv");
                data.lastSavedTime = nbt.method_10558("LastSavedTime");
                data.lastSavedLocation = nbt.method_10558("LastSavedLocation");
            }
        }
        return data;
    }

    /**
     * Every key written here has to match what createFromNbt reads back.
     */
    @Override
    public class_2487 method_75(class_2487 nbt, class_7225.class_7874 registries) {
        nbt.method_10556("IsCheckpointSet", isCheckpointSet);
        nbt.method_10569("CurrentTimeline", currentTimeline);
        nbt.method_10539("FailedTimelines", failedTimelines.stream().mapToInt(Integer::intValue).toArray());
        
        if (isCheckpointSet) {
            // Flattens the two-level map into one list, tagging each entry with its dimension so
            // createFromNbt can rebuild the outer map; two dimensions with 3 and 4 blocks give a
            // 7-entry list.
            class_2499 blocksList = new class_2499();
            for (Map.Entry<String, Map<class_2338, class_2680>> dimEntry : originalBlocks.entrySet()) {
                String dim = dimEntry.getKey();
                for (Map.Entry<class_2338, class_2680> entry : dimEntry.getValue().entrySet()) {
                    class_2487 tag = new class_2487();
                    tag.method_10566("pos", class_2512.method_10692(entry.getKey()));
                    tag.method_10566("state", class_2512.method_10686(entry.getValue()));
                    tag.method_10582("dim", dim);
                    blocksList.add(tag);
                }
            }
            nbt.method_10566("OriginalBlocks", blocksList);

            class_2499 beList = new class_2499();
            for (Map.Entry<String, Map<class_2338, class_2487>> dimEntry : originalBlockEntities.entrySet()) {
                String dim = dimEntry.getKey();
                for (Map.Entry<class_2338, class_2487> entry : dimEntry.getValue().entrySet()) {
                    class_2487 tag = new class_2487();
                    tag.method_10566("pos", class_2512.method_10692(entry.getKey()));
                    tag.method_10566("nbt", entry.getValue());
                    tag.method_10582("dim", dim);
                    beList.add(tag);
                }
            }
            nbt.method_10566("OriginalBlockEntities", beList);

            // With no saved entities the key is left out, and on reload createFromNbt finds
            // neither entity key and leaves the map empty.
            if (!savedEntities.isEmpty()) {
                class_2487 dimCompound = new class_2487();
                for (Map.Entry<String, List<class_2487>> entry : savedEntities.entrySet()) {
                    class_2499 l = new class_2499();
                    // The stored entity compounds are added to the list directly.
                    l.addAll(entry.getValue());
                    dimCompound.method_10566(entry.getKey(), l);
                }
                nbt.method_10566("SavedEntitiesByDim", dimCompound);
            }
            
            // Raid compounds are skipped the same way when empty, and are otherwise nested under
            // their dimension id.
            if (!savedRaids.isEmpty()) {
                class_2487 raidsCompound = new class_2487();
                for (Map.Entry<String, class_2487> entry : savedRaids.entrySet()) {
                    raidsCompound.method_10566(entry.getKey(), entry.getValue());
                }
                nbt.method_10566("SavedRaids", raidsCompound);
            }

            nbt.method_10566("PlayerInventory", playerInventory);

            nbt.method_10548("PlayerHealth", playerHealth);
            nbt.method_10569("PlayerFood", playerFood);
            nbt.method_10569("PlayerXpLevel", playerXpLevel);
            nbt.method_10548("PlayerXpProgress", playerXpProgress);
            nbt.method_10566("PotionEffects", potionEffects);
            nbt.method_10549("PlayerX", playerX);
            nbt.method_10549("PlayerY", playerY);
            nbt.method_10549("PlayerZ", playerZ);
            nbt.method_10548("PlayerYaw", playerYaw);
            nbt.method_10548("PlayerPitch", playerPitch);
            nbt.method_10582("PlayerDimension", playerDimension);
            nbt.method_10544("WorldTime", worldTime);

            
            // Written even when empty, matching the type-10 checks on read.
            nbt.method_10566("PlayerGenocideData", playerGenocideData);
            nbt.method_10566("WorldGenocideData", worldGenocideData);
            
            nbt.method_10582("LastSavedName", lastSavedName);
            nbt.method_10569("LastSavedLv", lastSavedLv);
            nbt.method_10582("LastSavedTime", lastSavedTime);
            nbt.method_10582("LastSavedLocation", lastSavedLocation);
        }

        return nbt;
    }


    /**
     * Always resolves against the overworld's state manager, whatever world is passed in, so every
     * dimension shares one instance.
     */
    public static RollbackData getServerState(class_3218 world) {
        // Supplies the constructor for a fresh state and createFromNbt for stored data; the null
        // third argument gives no data-fixer type.
        class_18.class_8645<RollbackData> type = new class_18.class_8645<>(
                RollbackData::new,
                RollbackData::createFromNbt,
                null
        );
        return world.method_8503().method_30002().method_17983().method_17924(type, "experiment_rollback");
    }
}
