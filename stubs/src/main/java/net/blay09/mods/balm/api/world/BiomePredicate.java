// Stand-in for balm's BiomePredicate.
package net.blay09.mods.balm.api.world;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;

public interface BiomePredicate {
    boolean test(ResourceLocation biomeId, Holder<Biome> biome);
}
