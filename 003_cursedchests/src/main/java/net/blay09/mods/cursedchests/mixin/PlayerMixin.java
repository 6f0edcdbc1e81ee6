/*
 * Attaches a per-player map of the mod's data to the game's Player class, and has
 * PlayerDataManager write that map into the player's saved NBT and read it back. It also asks
 * PlayerHooks before each jump whether the jump may go ahead.
 */
package net.blay09.mods.cursedchests.mixin;

import java.util.HashMap;
import java.util.Map;

import net.blay09.mods.cursedchests.data.PlayerDataHolder;
import net.blay09.mods.cursedchests.data.PlayerDataManager;
import net.blay09.mods.cursedchests.hooks.PlayerHooks;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Gives every player the mod's data map, saved with and loaded from the player's NBT, and reports
 * jumps to the curses.
 */
@Mixin(Player.class)
public abstract class PlayerMixin implements PlayerDataHolder {
    @Unique
    private final Map<PlayerDataManager.PlayerDataKey<?>, Object> cursedchests$dataAttachments = new HashMap<>();

    /**
     * The PlayerDataHolder interface is satisfied by handing out the live map, so
     * PlayerDataManager reads and writes this player's entries directly.
     */
    @Override
    public Map<PlayerDataManager.PlayerDataKey<?>, Object> cursedchests$getDataAttachments() {
        return cursedchests$dataAttachments;
    }

    @Inject(method = "addAdditionalSaveData", at = @At("TAIL"))
    private void addAdditionalSaveData(CompoundTag tag, CallbackInfo ci) {
        // Injected at the end of the game's save method, so the mod's entries go into the same tag
        // after the player's own data is written.
        PlayerDataManager.save((Player) (Object) this, tag);
    }

    @Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
    private void readAdditionalSaveData(CompoundTag tag, CallbackInfo ci) {
        // Injected at the end of loading, so the map is filled once the game has read its own
        // fields from the tag.
        PlayerDataManager.load((Player) (Object) this, tag);
    }

    @Inject(method = "jumpFromGround", at = @At("HEAD"), cancellable = true)
    private void jumpFromGround(CallbackInfo ci) {
        // Runs before any of the jump logic. A false result from the hook cancels the method, so
        // the player never leaves the ground.
        if (!PlayerHooks.beforePlayerJump((Player) (Object) this)) {
            ci.cancel();
        }
    }
}
