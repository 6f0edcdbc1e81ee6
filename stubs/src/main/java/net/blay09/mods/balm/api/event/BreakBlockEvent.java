// Stand-in for balm's BreakBlockEvent: a player is about to break a block.
package net.blay09.mods.balm.api.event;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BreakBlockEvent {

    private final Level level;
    private final Player player;
    private final BlockPos pos;
    private final BlockState state;

    public BreakBlockEvent(Level level, Player player, BlockPos pos, BlockState state) {
        this.level = level;
        this.player = player;
        this.pos = pos;
        this.state = state;
    }

    public Level getLevel() {
        return level;
    }

    public Player getPlayer() {
        return player;
    }

    public BlockPos getPos() {
        return pos;
    }

    public BlockState getState() {
        return state;
    }
}
