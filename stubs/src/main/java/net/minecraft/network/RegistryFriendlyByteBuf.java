// Stand-in for RegistryFriendlyByteBuf.
package net.minecraft.network;

import net.minecraft.core.RegistryAccess;

public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
    /**
     * The registry access is ignored here.
     */
    public RegistryFriendlyByteBuf(RegistryAccess registryAccess) {
    }
}
