/*
 * An empty init hook that takes the initialization event and does nothing.
 */
package net.blay09.mods.craftcraft;

import cpw.mods.fml.common.event.FMLInitializationEvent;

public class CommonProxy {
    public void init(FMLInitializationEvent event) {
    }
}
