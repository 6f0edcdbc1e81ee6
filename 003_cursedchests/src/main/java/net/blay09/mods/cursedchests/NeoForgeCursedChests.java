/*
 * Serves as the NeoForge entry point: the constructor wraps the mod event bus in a Balm load
 * context and hands Balm a new CursedChests module under the mod id.
 */
package net.blay09.mods.cursedchests;

import net.blay09.mods.balm.api.Balm;
import net.blay09.mods.balm.neoforge.NeoForgeLoadContext;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(CursedChests.MOD_ID)
public class NeoForgeCursedChests {

    private static final Logger logger = LoggerFactory.getLogger(NeoForgeCursedChests.class);

    public NeoForgeCursedChests(IEventBus modEventBus) {
        final var context = new NeoForgeLoadContext(modEventBus);
        Balm.initializeMod(CursedChests.MOD_ID, context, new CursedChests());
    }

}
