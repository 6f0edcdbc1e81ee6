// Stand-in for balm's TickType.
package net.blay09.mods.balm.api.event;

public class TickType<T> {
    public static final TickType<ServerPlayerTickHandler> ServerPlayer = new TickType<>();
}
