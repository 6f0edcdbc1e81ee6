// Stand-in for the game's Biome.
package net.minecraft.world.level.biome;

public final class Biome {
    private final BiomeGenerationSettings generationSettings = new BiomeGenerationSettings();

    public BiomeGenerationSettings getGenerationSettings() {
        return generationSettings;
    }
}
