// Stand-in for the game's ServerLevel.
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level implements WorldGenLevel {
    private final MinecraftServer server;
    private final ClientLevel clientMirror;

    public ServerLevel(MinecraftServer server, long seed) {
        super(false, seed);
        this.server = server;
        clientMirror = new ClientLevel(this);
    }

    public MinecraftServer getServer() {
        return server;
    }

    @Override
    public RegistryAccess registryAccess() {
        return server.registryAccess();
    }

    @Override
    public List<ServerPlayer> players() {
        return server.getPlayerList().getPlayers();
    }

    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        if (!super.setBlock(pos, state, flags)) {
            return false;
        }
        // The game syncs clients through packets; here the change is copied straight into the
        // mirrored client level.
        clientMirror.setBlock(pos, state, flags);
        return true;
    }

    // Run at once (the game queues them); handled ones go to the client.
    @Override
    public void blockEvent(BlockPos pos, Block block, int id, int param) {
        final BlockState state = getBlockState(pos);
        if (state.is(block) && state.triggerEvent(this, pos, id, param)) {
            clientMirror.blockEvent(pos, block, id, param);
        }
    }

    public void tick() {
        // Only game time, block entities and the mirror advance here.
        gameTime++;
        tickBlockEntities();
        clientMirror.tick();
    }
}
