package net.blay09.mods.cursedchests.api;

import com.mojang.serialization.MapCodec;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Represents a curse that is currently active on a player.
 */
public interface CurseInstance {

    /**
     * Called once when the curse is added to the player.
     * Receives the player which was affected by the curse.
     *
     * @param player The player affected by the curse.
     */
    void activate(Player player);

    /**
     * Called every tick on the server side while the curse is active.
     * Receives the player which was affected by the curse.
     *
     * @param player The player affected by the curse.
     */
    void tick(Player player);

    /**
     * Called once when the curse is removed from the player.
     * Receives the player which was affected by the curse.
     *
     * @param player The player affected by the curse.
     */
    void deactivate(Player player);

    /**
     * Should return true if the curse is completed and can be removed.
     * Returns false if the curse should remain active.
     *
     * @param player The player affected by the curse.
     */
    boolean isComplete(Player player);

    /**
     * Curse type id. getCurses(player, curseTypeId) matches on this value, and the client messages
     * in DefaultCurseInstance carry it.
     */
    ResourceLocation id();

    /**
     * Returns the curse instance title. The default implementation
     * returns an empty Component.
     *
     * @param player The player affected by the curse.
     */
    default Component getTitle(Player player) {
        return Component.empty();
    }

    /**
     * Returns the curse instance icon item stack. The default implementation
     * returns an empty ItemStack.
     *
     * @return The curse instance icon.
     */
    default ItemStack getIcon() {
        return ItemStack.EMPTY;
    }

    /**
     * DefaultCurseInstance sends its activate and deactivate messages to the client only when this
     * returns true.
     */
    default boolean showInGui() {
        return false;
    }

    /**
     * Codec describing this concrete instance type and its fields.
     */
    MapCodec<? extends CurseInstance> getCodec();
}
