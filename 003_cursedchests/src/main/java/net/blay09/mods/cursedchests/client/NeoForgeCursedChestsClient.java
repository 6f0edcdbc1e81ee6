/*
 * NeoForge entry point loaded only on the client distribution: it wraps the mod event bus in a
 * Balm load context and starts the CursedChestsClient module under the mod id.
 */
package net.blay09.mods.cursedchests.client;

import net.blay09.mods.balm.api.client.BalmClient;
import net.blay09.mods.balm.neoforge.NeoForgeLoadContext;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod(value = "cursedchests", dist = Dist.CLIENT)
public class NeoForgeCursedChestsClient {
    public NeoForgeCursedChestsClient(IEventBus modEventBus) {
        final NeoForgeLoadContext context = new NeoForgeLoadContext(modEventBus);
        BalmClient.initializeMod("cursedchests", context, new CursedChestsClient());
    }
}
