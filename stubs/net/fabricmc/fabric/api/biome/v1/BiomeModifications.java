// Stand-in for Fabric API's BiomeModifications: natural spawn entries added to the biomes a selector chooses.
package net.fabricmc.fabric.api.biome.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1959;
import net.minecraft.class_5321;
import net.minecraft.class_6862;

public final class BiomeModifications {
	private record Added(Predicate<BiomeSelectionContext> selector, SpawnEntry entry) {}
	public record SpawnEntry(class_1299<?> type, class_1311 group, int weight, int minGroupSize, int maxGroupSize) {}
	private static final List<Added> ADDED = new ArrayList<>();
	private BiomeModifications() {}

	public static synchronized void addSpawn(Predicate<BiomeSelectionContext> selector, class_1311 group, class_1299<?> type, int weight, int minGroupSize, int maxGroupSize) {
		if (weight <= 0 || minGroupSize <= 0 || maxGroupSize < minGroupSize) throw new IllegalArgumentException("Bad spawn entry for " + type);
		// Entries only join this static list, and selectors run later in getSpawns; Fabric API
		// applies the addition to matching biomes as the server loads them.
		ADDED.add(new Added(selector, new SpawnEntry(type, group, weight, minGroupSize, maxGroupSize)));
	}

	// Stand-in query: the spawn entries added to a biome with this key and these tags.
	public static synchronized List<SpawnEntry> getSpawns(class_5321<class_1959> biome, Set<class_6862<class_1959>> tags) {
		BiomeSelectionContext context = new BiomeSelectionContext() {
			@Override public class_5321<class_1959> getBiomeKey() { return biome; }
			@Override public boolean hasTag(class_6862<class_1959> tag) { return tags.contains(tag); }
		};
		List<SpawnEntry> out = new ArrayList<>();
		for (Added a : ADDED) if (a.selector().test(context)) out.add(a.entry());
		return out;
	}
}
