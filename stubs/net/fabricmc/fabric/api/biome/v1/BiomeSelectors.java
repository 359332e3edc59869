// Stand-in for Fabric API's BiomeSelectors: predicates choosing biomes by key or tag.
package net.fabricmc.fabric.api.biome.v1;

import java.util.List;
import java.util.function.Predicate;
import net.minecraft.class_1959;
import net.minecraft.class_5321;
import net.minecraft.class_6862;

public final class BiomeSelectors {
	private BiomeSelectors() {}
	public static Predicate<BiomeSelectionContext> all() { return context -> true; }
	public static Predicate<BiomeSelectionContext> tag(class_6862<class_1959> tag) { return context -> context.hasTag(tag); }
	@SafeVarargs public static Predicate<BiomeSelectionContext> includeByKey(class_5321<class_1959>... keys) { List<class_5321<class_1959>> l = List.of(keys); return context -> l.contains(context.getBiomeKey()); }
	@SafeVarargs public static Predicate<BiomeSelectionContext> excludeByKey(class_5321<class_1959>... keys) { return includeByKey(keys).negate(); }
}
