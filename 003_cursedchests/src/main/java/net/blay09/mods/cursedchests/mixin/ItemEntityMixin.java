/*
 * Lets PlayerHooks stop an item entity from being picked up, before any of the game's pickup logic
 * runs.
 */
package net.blay09.mods.cursedchests.mixin;

import net.blay09.mods.cursedchests.hooks.PlayerHooks;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ItemEntity.class)
public abstract class ItemEntityMixin {
    /**
     * The pickup is cancelled when a collect challenge claims the item.
     */
    @Inject(method = "playerTouch", at = @At("HEAD"), cancellable = true)
    private void playerTouch(Player player, CallbackInfo ci) {
        // The hook runs at the head, so cancelling here skips all of playerTouch. The cast through
        // Object is needed because the mixin class is not an ItemEntity when it is compiled.
        if (!PlayerHooks.beforePlayerPickup(player, (ItemEntity) (Object) this)) {
            ci.cancel();
        }
    }
}
