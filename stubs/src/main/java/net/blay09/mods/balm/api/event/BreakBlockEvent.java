// Stand-in for balm's BreakBlockEvent.
package net.blay09.mods.balm.api.event;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;

public record BreakBlockEvent(Player player, BlockState state) {

    public Player getPlayer() {
        return player;
    }

    public BlockState getState() {
        return state;
    }
}
