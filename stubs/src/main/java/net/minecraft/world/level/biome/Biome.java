// Stand-in for the game's (Minecraft 1.21.1) Biome: only its generation settings.
package net.minecraft.world.level.biome;

public final class Biome {
    private final BiomeGenerationSettings generationSettings = new BiomeGenerationSettings();

    public BiomeGenerationSettings getGenerationSettings() {
        return generationSettings;
    }
}
