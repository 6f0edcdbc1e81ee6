// Stand-in for balm's NeoForgeLoadContext.
package net.blay09.mods.balm.neoforge;

import net.neoforged.bus.api.IEventBus;

public record NeoForgeLoadContext(IEventBus modEventBus) {
}
