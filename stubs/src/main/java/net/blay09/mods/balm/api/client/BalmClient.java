// Stand-in for balm's BalmClient.
package net.blay09.mods.balm.api.client;

import net.blay09.mods.balm.api.Balm;
import net.blay09.mods.balm.api.client.module.BalmClientModule;
import net.blay09.mods.balm.api.client.rendering.BalmRenderers;
import net.blay09.mods.balm.neoforge.NeoForgeLoadContext;

public class BalmClient {
    public static void initializeMod(String modId, NeoForgeLoadContext context, BalmClientModule module) {
        module.registerRenderers(new BalmRenderers(context.modEventBus()));
        module.registerEvents(Balm.getEvents());
    }
}
