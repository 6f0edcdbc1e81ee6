// Stand-in for balm's NeoForgeLoadContext: carries the mod's event bus into balm.
package net.blay09.mods.balm.neoforge;

import net.neoforged.bus.api.IEventBus;

public record NeoForgeLoadContext(IEventBus modEventBus) {
}
