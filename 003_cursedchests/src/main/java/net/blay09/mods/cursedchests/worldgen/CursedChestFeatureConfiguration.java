/*
 * Holds what one cursed chest feature needs: the chest block, the decoration block, and the
 * resource locations of its curse, destroy-curse and loot tables. It also defines how this data is
 * decoded from and encoded to feature configuration data.
 */
package net.blay09.mods.cursedchests.worldgen;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public record CursedChestFeatureConfiguration(Block chestBlock, Block decorationalBlock, ResourceLocation curseTable, ResourceLocation destroyCurseTable, ResourceLocation lootTable) implements FeatureConfiguration {
    /**
     * Blocks are encoded by their registry name and tables as resource locations. All five entries
     * use fieldOf, so each is required and decoding fails when one is missing.
     */
    public static final MapCodec<CursedChestFeatureConfiguration> MAP_CODEC = RecordCodecBuilder.mapCodec((instance) -> {
        return instance.group(BuiltInRegistries.BLOCK.byNameCodec().fieldOf("chestBlock").forGetter(CursedChestFeatureConfiguration::chestBlock),
                BuiltInRegistries.BLOCK.byNameCodec().fieldOf("decorationalBlock").forGetter(CursedChestFeatureConfiguration::decorationalBlock),
                ResourceLocation.CODEC.fieldOf("curseTable").forGetter(CursedChestFeatureConfiguration::curseTable),
                ResourceLocation.CODEC.fieldOf("destroyCurseTable").forGetter(CursedChestFeatureConfiguration::destroyCurseTable),
                ResourceLocation.CODEC.fieldOf("lootTable").forGetter(CursedChestFeatureConfiguration::lootTable)).apply(instance, CursedChestFeatureConfiguration::new);
    });
    /**
     * This is the plain Codec form of the map codec, which ModWorldGen passes to the feature
     * constructor.
     */
    public static final Codec<CursedChestFeatureConfiguration> CODEC = MAP_CODEC.codec();
}
