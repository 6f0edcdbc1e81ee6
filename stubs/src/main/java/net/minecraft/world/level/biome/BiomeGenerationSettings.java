// Stand-in for the game's BiomeGenerationSettings.
package net.minecraft.world.level.biome;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.GenerationStep;

public class BiomeGenerationSettings {
    private final Map<GenerationStep.Decoration, List<ResourceLocation>> features = new EnumMap<>(GenerationStep.Decoration.class);

    /**
     * Accepts feature ids after creation; the game's built settings cannot grow.
     */
    public void addFeature(GenerationStep.Decoration step, ResourceLocation placedFeature) {
        features.computeIfAbsent(step, s -> new ArrayList<>()).add(placedFeature);
    }

    public Map<GenerationStep.Decoration, List<ResourceLocation>> getFeatures() {
        return features;
    }
}
