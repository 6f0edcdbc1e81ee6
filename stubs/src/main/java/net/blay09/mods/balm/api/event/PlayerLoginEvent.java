// Stand-in for balm's PlayerLoginEvent.
package net.blay09.mods.balm.api.event;

import net.minecraft.server.level.ServerPlayer;

public record PlayerLoginEvent(ServerPlayer player) {

    public ServerPlayer getPlayer() {
        return player;
    }
}
