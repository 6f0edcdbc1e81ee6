/*
 * Client module for the mod, registered through Balm: it identifies itself with the mod-scoped id
 * "client" and hands block entity renderer registration to ModRenderers and event registration to
 * CurseBarRenderer, so each runs when Balm calls the matching hook.
 */
package net.blay09.mods.cursedchests.client;

import net.blay09.mods.balm.api.client.module.BalmClientModule;
import net.blay09.mods.balm.api.client.rendering.BalmRenderers;
import net.blay09.mods.balm.api.event.BalmEvents;
import net.blay09.mods.cursedchests.CursedChests;
import net.blay09.mods.cursedchests.client.gui.CurseBarRenderer;
import net.blay09.mods.cursedchests.client.renderer.ModRenderers;
import net.minecraft.resources.ResourceLocation;

public class CursedChestsClient implements BalmClientModule {

    @Override
    public ResourceLocation getId() {
        return CursedChests.id("client");
    }

    @Override
    public void registerRenderers(BalmRenderers renderers) {
        ModRenderers.initialize(renderers);
    }

    @Override
    public void registerEvents(BalmEvents events) {
        CurseBarRenderer.initialize(events);
    }

}
