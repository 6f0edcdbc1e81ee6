// Stand-in for balm's BalmWorldGen.
package net.blay09.mods.balm.api.world;

import java.util.function.Supplier;

import net.blay09.mods.balm.api.BalmRegistries;
import net.blay09.mods.balm.api.DeferredObject;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.TagsUpdatedEvent;

public record BalmWorldGen(BalmRegistries registries) {

    public <T extends Feature<?>> DeferredObject<T> registerFeature(ResourceLocation identifier, Supplier<T> supplier) {
        return (DeferredObject<T>) registries.register(BuiltInRegistries.FEATURE, id -> supplier.get(), identifier);
    }

    public void addFeatureToBiomes(BiomePredicate biomePredicate, GenerationStep.Decoration step, ResourceLocation placedFeatureIdentifier) {
        NeoForge.EVENT_BUS.addListener(TagsUpdatedEvent.class, event -> event.getRegistryAccess().registryOrThrow(Registries.BIOME).holders()
                .filter(biome -> biomePredicate.test(biome.key().location(), biome))
                .forEach(biome -> biome.value().getGenerationSettings().addFeature(step, placedFeatureIdentifier)));
    }

    public DeferredObject<PoiType> registerPoiType(ResourceLocation identifier, Supplier<PoiType> supplier) {
        return registries.register(BuiltInRegistries.POINT_OF_INTEREST_TYPE, id -> supplier.get(), identifier);
    }
}
