// Stand-in for balm's BalmClientModule: a mod's client module; balm calls each hook once at start.
package net.blay09.mods.balm.api.client.module;

import net.blay09.mods.balm.api.client.rendering.BalmRenderers;
import net.blay09.mods.balm.api.event.BalmEvents;
import net.minecraft.resources.ResourceLocation;

public interface BalmClientModule {

    ResourceLocation getId();

    default void registerRenderers(BalmRenderers renderers) {
    }

    default void registerEvents(BalmEvents events) {
    }
}
