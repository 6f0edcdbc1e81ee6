// Stand-in for the game's Biomes.
package net.minecraft.world.level.biome;

import java.util.List;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;

public abstract class Biomes {
    // Host: a new BIOME registry, one empty biome per name.
    public static Registry<Biome> createRegistry() {
        final var registry = new MappedRegistry<Biome>(Registries.BIOME);
        for (String name : List.of("plains", "forest", "birch_forest", "dark_forest", "taiga", "swamp", "desert", "savanna", "jungle", "badlands",
                "snowy_plains", "windswept_hills", "ocean", "river", "nether_wastes", "soul_sand_valley", "crimson_forest", "warped_forest", "basalt_deltas")) {
            // Each biome is bare, with empty generation settings; the game's come from data with
            // features, climate and spawns.
            Registry.register(registry, ResourceLocation.withDefaultNamespace(name), new Biome());
        }
        return registry;
    }
}
