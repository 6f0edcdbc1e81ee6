/*
 * Registers the cursed chest world-generation content through Balm when initialize is called. It
 * registers the feature type and adds one surface-structure placement per chest variant, each
 * limited to biomes carrying that variant's tag. It also registers a point-of-interest type that
 * matches every state of the six cursed chest blocks.
 */
package net.blay09.mods.cursedchests.worldgen;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.blay09.mods.balm.api.world.BalmWorldGen;
import net.blay09.mods.cursedchests.CursedChests;
import net.blay09.mods.cursedchests.block.ModBlocks;
import net.blay09.mods.cursedchests.tag.ModBiomeTags;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.GenerationStep;

public class ModWorldGen {
    public static void initialize(BalmWorldGen worldGen) {
        worldGen.registerFeature(CursedChests.id("cursed_chest"), () -> new CursedChestFeature(CursedChestFeatureConfiguration.CODEC));
        // Each call adds one placed feature in the SURFACE_STRUCTURES step to every biome the
        // predicate accepts; the biome id argument is ignored and only tag membership decides.
        worldGen.addFeatureToBiomes((biomeId, biomeHolder) -> biomeHolder.is(ModBiomeTags.HAS_STRUCTURE_CURSED_CHEST), GenerationStep.Decoration.SURFACE_STRUCTURES, CursedChests.id("cursed_chest"));
        worldGen.addFeatureToBiomes((biomeId, biomeHolder) -> biomeHolder.is(ModBiomeTags.HAS_STRUCTURE_CURSED_COPPER_CHEST), GenerationStep.Decoration.SURFACE_STRUCTURES, CursedChests.id("cursed_copper_chest"));
        worldGen.addFeatureToBiomes((biomeId, biomeHolder) -> biomeHolder.is(ModBiomeTags.HAS_STRUCTURE_CURSED_IRON_CHEST), GenerationStep.Decoration.SURFACE_STRUCTURES, CursedChests.id("cursed_iron_chest"));
        worldGen.addFeatureToBiomes((biomeId, biomeHolder) -> biomeHolder.is(ModBiomeTags.HAS_STRUCTURE_CURSED_GOLD_CHEST), GenerationStep.Decoration.SURFACE_STRUCTURES, CursedChests.id("cursed_gold_chest"));
        worldGen.addFeatureToBiomes((biomeId, biomeHolder) -> biomeHolder.is(ModBiomeTags.HAS_STRUCTURE_CURSED_DIAMOND_CHEST), GenerationStep.Decoration.SURFACE_STRUCTURES, CursedChests.id("cursed_diamond_chest"));
        worldGen.addFeatureToBiomes((biomeId, biomeHolder) -> biomeHolder.is(ModBiomeTags.HAS_STRUCTURE_CURSED_NETHERITE_CHEST), GenerationStep.Decoration.SURFACE_STRUCTURES, CursedChests.id("cursed_netherite_chest"));
        // The PoiType holds all states of the chest blocks, so a chest matches whatever its facing
        // or waterlogging; the two 1 arguments are the ticket count and the valid range.
        worldGen.registerPoiType(CursedChests.id("cursed_chest"), () -> new PoiType(gatherCursedChestStates(), 1, 1));
    }

    /**
     * Flattens each listed block's state definition into its possible states and collects them
     * into one set. A chest variant missing from this list would not count as this point of
     * interest.
     */
    private static Set<BlockState> gatherCursedChestStates() {
        var sourceBlocks = List.of(ModBlocks.cursedChest,
                ModBlocks.cursedCopperChest,
                ModBlocks.cursedIronChest,
                ModBlocks.cursedGoldChest,
                ModBlocks.cursedDiamondChest,
                ModBlocks.cursedNetheriteChest);
        return sourceBlocks.stream()
                .flatMap(it -> it.getStateDefinition().getPossibleStates().stream())
                .collect(Collectors.toSet());
    }
}
