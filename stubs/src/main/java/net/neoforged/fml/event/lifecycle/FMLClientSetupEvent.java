// Stand-in for NeoForge's (FML 4) FMLClientSetupEvent: posted on each mod bus after common setup.
package net.neoforged.fml.event.lifecycle;

import net.neoforged.bus.api.Event;

public class FMLClientSetupEvent extends Event {
}
