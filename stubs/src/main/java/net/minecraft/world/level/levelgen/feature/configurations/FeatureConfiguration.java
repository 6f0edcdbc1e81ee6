// Stand-in for the game's (Minecraft 1.21.1) FeatureConfiguration.
package net.minecraft.world.level.levelgen.feature.configurations;

public interface FeatureConfiguration {
}
