// Stand-in for the game's (Minecraft 1.21.1) HolderLookup: only the Provider type.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {
    }
}
