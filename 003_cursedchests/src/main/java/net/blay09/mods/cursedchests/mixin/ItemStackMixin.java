/*
 * Sends each finished eat or drink to PlayerHooks, while the stack is still whole.
 */
package net.blay09.mods.cursedchests.mixin;

import net.blay09.mods.cursedchests.hooks.PlayerHooks;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ItemStack.class)
public abstract class ItemStackMixin {
    /**
     * Runs before the stack is used up. The item's use animation tells eating from drinking.
     */
    @Inject(method = "finishUsingItem", at = @At("HEAD"))
    private void finishUsingItem(Level level, LivingEntity entity, CallbackInfoReturnable<ItemStack> cir) {
        // Only players reach the hooks; other living entities that finish using an item are
        // ignored.
        if (entity instanceof Player player) {
            final ItemStack itemStack = (ItemStack) (Object) this;
            final UseAnim useAnim = itemStack.getUseAnimation();
            // Any other use animation calls neither hook, so only food and drink are reported.
            if (useAnim == UseAnim.EAT) {
                PlayerHooks.onPlayerEat(player, itemStack);
            } else if (useAnim == UseAnim.DRINK) {
                PlayerHooks.onPlayerDrink(player, itemStack);
            }
        }
    }
}
