/*
 * Client-side counterpart of the common entry point, building the same kind of NeoForge load
 * context and handing it to BalmClient with the client initializer.
 */
package net.blay09.mods.sortables.neoforge.client;

import net.blay09.mods.balm.client.BalmClient;
import net.blay09.mods.balm.neoforge.platform.runtime.NeoForgeLoadContext;
import net.blay09.mods.replikaentropie.client.ReplikaEntropieClient;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;

/**
 * With dist set to CLIENT, NeoForge constructs this class only on physical clients, so dedicated
 * servers never load this client code.
 */
@Mod(value = "replikaentropie", dist = Dist.CLIENT)
public class NeoForgeReplikaEntropieClient {
    public NeoForgeReplikaEntropieClient(final ModContainer modContainer, final IEventBus modEventBus) {
        final var context = new NeoForgeLoadContext(modContainer, modEventBus);
        BalmClient.initializeMod("replikaentropie", context, ReplikaEntropieClient::initialize);
    }
}
