/*
 * Declares biome tag keys, one per cursed chest tier, in this mod's namespace under a
 * has_structure path prefix. The constants only name the tags; which biomes belong to each comes
 * from tag data loaded by the game, and code checks a biome against these keys.
 */
package net.blay09.mods.cursedchests.tag;

import net.blay09.mods.cursedchests.CursedChests;
import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;

public class ModBiomeTags {
    /**
     * The untiered cursed chest key sits alongside the five material tiers below.
     */
    public final static TagKey<Biome> HAS_STRUCTURE_CURSED_CHEST = TagKey.create(Registries.BIOME, CursedChests.id("has_structure/cursed_chest"));
    public final static TagKey<Biome> HAS_STRUCTURE_CURSED_COPPER_CHEST = TagKey.create(Registries.BIOME, CursedChests.id("has_structure/cursed_copper_chest"));
    public final static TagKey<Biome> HAS_STRUCTURE_CURSED_IRON_CHEST = TagKey.create(Registries.BIOME, CursedChests.id("has_structure/cursed_iron_chest"));
    public final static TagKey<Biome> HAS_STRUCTURE_CURSED_GOLD_CHEST = TagKey.create(Registries.BIOME, CursedChests.id("has_structure/cursed_gold_chest"));
    public final static TagKey<Biome> HAS_STRUCTURE_CURSED_DIAMOND_CHEST = TagKey.create(Registries.BIOME, CursedChests.id("has_structure/cursed_diamond_chest"));
    public final static TagKey<Biome> HAS_STRUCTURE_CURSED_NETHERITE_CHEST = TagKey.create(Registries.BIOME, CursedChests.id("has_structure/cursed_netherite_chest"));
}
