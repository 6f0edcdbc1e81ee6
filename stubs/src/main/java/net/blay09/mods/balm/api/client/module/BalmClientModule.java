// Stand-in for balm's BalmClientModule.
package net.blay09.mods.balm.api.client.module;

import net.blay09.mods.balm.api.client.rendering.BalmRenderers;
import net.blay09.mods.balm.api.event.BalmEvents;
import net.minecraft.resources.ResourceLocation;

public interface BalmClientModule {

    ResourceLocation getId();

    void registerRenderers(BalmRenderers renderers);

    void registerEvents(BalmEvents events);
}
