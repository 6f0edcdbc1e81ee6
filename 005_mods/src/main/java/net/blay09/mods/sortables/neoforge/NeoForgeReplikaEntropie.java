/*
 * NeoForge entry point for the mod's common setup; it wraps the container and event bus the loader
 * passes in and gives them to Balm with the mod id and initializer.
 */
package net.blay09.mods.sortables.neoforge;

import net.blay09.mods.balm.Balm;
import net.blay09.mods.balm.neoforge.platform.runtime.NeoForgeLoadContext;
import net.blay09.mods.replikaentropie.ReplikaEntropie;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;

@Mod("replikaentropie")
public class NeoForgeReplikaEntropie {
    public NeoForgeReplikaEntropie(final ModContainer modContainer, final IEventBus modEventBus) {
        final var context = new NeoForgeLoadContext(modContainer, modEventBus);
        // Balm receives ReplikaEntropie.initialize as a method reference and runs it with this
        // context.
        Balm.initializeMod("replikaentropie", context, ReplikaEntropie::initialize);
    }
}
