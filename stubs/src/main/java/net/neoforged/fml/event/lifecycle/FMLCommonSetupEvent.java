// Stand-in for NeoForge's (FML 4) FMLCommonSetupEvent: posted on each mod bus after registration.
package net.neoforged.fml.event.lifecycle;

import net.neoforged.bus.api.Event;

public class FMLCommonSetupEvent extends Event {
}
