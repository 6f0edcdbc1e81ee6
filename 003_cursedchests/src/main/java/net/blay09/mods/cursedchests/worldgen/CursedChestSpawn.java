/*
 * Pairs a biome id with a placed-feature id and provides a codec that reads both as required
 * fields named biome and placedFeature.
 */
package net.blay09.mods.cursedchests.worldgen;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.resources.ResourceLocation;

public record CursedChestSpawn(ResourceLocation biome, ResourceLocation placedFeature) {
    public static final Codec<CursedChestSpawn> CODEC = RecordCodecBuilder.create((instance) -> {
        return instance.group(ResourceLocation.CODEC.fieldOf("biome").forGetter(CursedChestSpawn::biome),
                ResourceLocation.CODEC.fieldOf("placedFeature").forGetter(CursedChestSpawn::placedFeature)).apply(instance, CursedChestSpawn::new);
    });
}
