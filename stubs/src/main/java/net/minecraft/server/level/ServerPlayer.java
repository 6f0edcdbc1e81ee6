// Stand-in for the game's ServerPlayer.
package net.minecraft.server.level;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    private final MinecraftServer server;

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level, name);
        this.server = server;
        // Fixed start point here, where the game uses the world spawn.
        setPos(0.5, 64, 0.5);
    }

    public MinecraftServer getServer() {
        return server;
    }

    // Only leaving the End (keepEverything; no End here) keeps anything.
    public void restoreFrom(ServerPlayer that, boolean keepEverything) {
    }

    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(server, (ServerLevel) level(), position(), server.getOperatorUserPermissionLevel(), this);
    }
}
