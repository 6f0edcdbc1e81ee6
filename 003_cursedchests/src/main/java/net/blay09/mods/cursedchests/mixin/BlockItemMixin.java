/*
 * Hooks BlockItem placement, so PlayerHooks.onPlaceBlock is told about each placement a player
 * makes that succeeds, together with the block state now in the world.
 */
package net.blay09.mods.cursedchests.mixin;

import net.blay09.mods.cursedchests.hooks.PlayerHooks;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.context.BlockPlaceContext;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(BlockItem.class)
public abstract class BlockItemMixin {
    /**
     * Only a placement by a player that went through reaches the hook, with the placed state.
     */
    @Inject(method = "place", at = @At("RETURN"))
    private void place(BlockPlaceContext context, CallbackInfoReturnable<InteractionResult> cir) {
        final var player = context.getPlayer();
        // getPlayer is null for placements with no player, and those are skipped. The state is
        // read at the placement position after placement is done.
        if (player != null && cir.getReturnValue().consumesAction()) {
            PlayerHooks.onPlaceBlock(player, context.getLevel().getBlockState(context.getClickedPos()));
        }
    }
}
