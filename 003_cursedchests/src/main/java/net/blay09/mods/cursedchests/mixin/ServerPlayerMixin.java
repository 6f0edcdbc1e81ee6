/*
 * After ServerPlayer.restoreFrom finishes, copies the mod's per-player data attachments from the
 * old player object into the new one, so curse data carries over when the game swaps in a new
 * player instance.
 */
package net.blay09.mods.cursedchests.mixin;

import java.util.Map;

import net.blay09.mods.cursedchests.data.PlayerDataHolder;
import net.blay09.mods.cursedchests.data.PlayerDataManager;
import net.minecraft.server.level.ServerPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerPlayer.class)
public abstract class ServerPlayerMixin {
    /**
     * Runs at RETURN so the copy happens after vanilla's own restore logic, and it ignores
     * keepEverything, so the data is carried over in both cases.
     */
    @Inject(method = "restoreFrom", at = @At("RETURN"))
    private void restoreFrom(ServerPlayer oldPlayer, boolean keepEverything, CallbackInfo ci) {
        Map<PlayerDataManager.PlayerDataKey<?>, Object> oldCache = ((PlayerDataHolder) oldPlayer).cursedchests$getDataAttachments();
        Map<PlayerDataManager.PlayerDataKey<?>, Object> newCache = ((PlayerDataHolder) this).cursedchests$getDataAttachments();
        // Clearing first leaves the new map holding exactly the old entries. The copy is shallow,
        // so both players' maps point to the same value objects.
        newCache.clear();
        newCache.putAll(oldCache);
    }
}
