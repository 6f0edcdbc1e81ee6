package net.blay09.mods.cursedchests.api;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

/**
 * Obtained through CursedChestsAPI.getCurseManager(). Implementations keep the per-player list of
 * active curse instances.
 */
public interface CurseManager {

    /**
     * Returns a list of all current curses on the specified player.
     *
     * @param player The player to retrieve the curses of.
     * @return The current curses on the player.
     */
    List<CurseInstance> getCurses(Player player);

    /**
     * Returns a stream of all curses on a player filtered by the specified {@code curseTypeId}.
     *
     * @param player      The player to retrieve the curses of.
     * @param curseTypeId Filter the curses by this curse type.
     * @return The current curses on the player.
     */
    default Stream<CurseInstance> getCurses(Player player, ResourceLocation curseTypeId) {
        // Matches with curseTypeId.equals, so a null curseTypeId throws once the stream is
        // consumed and at least one curse exists. Curses whose id() is null never match.
        return getCurses(player).stream()
                .filter(it -> curseTypeId.equals(it.id()));
    }

    /**
     * Adds a new curse to the specified player by creating a new curse instance and calling
     * the activate method on it.
     *
     * @param player The player to add the curse to.
     * @param curse  The curse type to create in an instance.
     */
    void addCurse(Player player, Curse curse);

    /**
     * Removes a curse from the specified player and calls the deactivate method of the
     * curse instance. Returns true if the curse was successfully removed (e.g. if it is
     * present on the player).
     *
     * @param player        The player to remove the curse from.
     * @param curseInstance The curse instance to remove.
     * @return True if the curse was removed successfully.
     */
    boolean removeCurse(Player player, CurseInstance curseInstance);

    /**
     * Clears all curses on a player. Iterates all curse instances on the player
     * and calls their deactivate method.
     *
     * @param player The player to remove all curses from.
     */
    void clearCurses(Player player);

    /**
     * Checks if a player is currently cursed or not. Returns true if they have at least
     * one curse on them, and false otherwise.
     *
     * @param player The player to check.
     * @return True if the player has at least one curse applied to them.
     */
    boolean isCursed(Player player);

    /**
     * Called at the start of every server player tick by CursedChests, which drives each
     * instance's own tick.
     */
    void tick(Player player);
}
