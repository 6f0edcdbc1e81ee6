// Stand-in for the game's (Minecraft 1.21.1) ServerLevel: the overworld; mirrors block changes and forwarded block events into its client level.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import org.jetbrains.annotations.Nullable;

public class ServerLevel extends Level implements WorldGenLevel {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();
    @Nullable
    private ClientLevel clientMirror;

    public ServerLevel(MinecraftServer server, long seed) {
        super(false, seed);
        this.server = server;
    }

    public void setClientMirror(ClientLevel clientMirror) {
        this.clientMirror = clientMirror;
    }

    @Override
    public MinecraftServer getServer() {
        return server;
    }

    @Override
    public RegistryAccess registryAccess() {
        return server.registryAccess();
    }

    // The players in this level; the server adds and removes them.
    @Override
    public List<ServerPlayer> players() {
        return players;
    }

    @Override
    public ServerLevel getLevel() {
        return this;
    }

    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        if (!super.setBlock(pos, state, flags)) {
            return false;
        }
        if (clientMirror != null) {
            clientMirror.setBlock(pos, state, flags);
        }
        return true;
    }

    // Run at once (the game queues them to the end of the tick); handled ones go to the client.
    @Override
    public void blockEvent(BlockPos pos, Block block, int id, int param) {
        final BlockState state = getBlockState(pos);
        if (state.is(block) && state.triggerEvent(this, pos, id, param) && clientMirror != null) {
            clientMirror.blockEvent(pos, block, id, param);
        }
    }

    public void tick() {
        gameTime++;
        tickBlockEntities();
    }
}
