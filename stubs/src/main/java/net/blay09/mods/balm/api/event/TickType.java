// Stand-in for balm's TickType: what ticks, typed by its handler.
package net.blay09.mods.balm.api.event;

public class TickType<T> {
    public static final TickType<ServerPlayerTickHandler> ServerPlayer = new TickType<>();
}
