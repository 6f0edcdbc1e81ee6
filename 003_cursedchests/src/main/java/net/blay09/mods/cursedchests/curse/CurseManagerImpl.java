/*
 * Keeps each player's active curses as a list stored in per-player data, and creates, activates,
 * ticks, deactivates and removes their instances. On the server it plays a completion sound when
 * the last curse goes while the player has a chest being unlocked. Every change goes through the
 * list that getCurses returns. Each path that can empty the list fires the cleared hook only when
 * the list went from non-empty to empty.
 */
package net.blay09.mods.cursedchests.curse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.Function;

import net.blay09.mods.cursedchests.CursedChests;
import net.blay09.mods.cursedchests.api.Curse;
import net.blay09.mods.cursedchests.api.CurseInstance;
import net.blay09.mods.cursedchests.api.CurseManager;
import net.blay09.mods.cursedchests.block.entity.CursedChestBlockEntity;
import net.blay09.mods.cursedchests.data.PlayerDataManager;
import net.minecraft.core.GlobalPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class CurseManagerImpl implements CurseManager {

    /**
     * Decoded lists are wrapped in an ArrayList so that add, remove and clear work on data loaded
     * from saves.
     */
    private static final PlayerDataManager.PlayerDataKey<List<CurseInstance>> CURSES_KEY = PlayerDataManager.register(
            CursedChests.id("curses"),
            CurseTypeRegistry.INSTANCE_CODEC.listOf().<List<CurseInstance>>xmap(ArrayList::new, Function.identity()));

    @Override
    public List<CurseInstance> getCurses(Player player) {
        return PlayerDataManager.get(player, CURSES_KEY, new ArrayList<>());
    }

    @Override
    public void addCurse(Player player, Curse curse) {
        // The instance rolls its own values from the player's random source, and it is stored
        // before activate runs.
        final var curseInstance = curse.createInstance(player.getRandom());
        getCurses(player).add(curseInstance);
        curseInstance.activate(player);
    }

    @Override
    public boolean removeCurse(Player player, CurseInstance instance) {
        // Matching uses the instance's equals. An instance that is not held returns false, and
        // nothing is deactivated.
        if (getCurses(player).remove(instance)) {
            instance.deactivate(player);
            if (!isCursed(player)) {
                onCursesCleared(player);
            }
            return true;
        }
        return false;
    }

    @Override
    public void clearCurses(Player player) {
        final var curses = getCurses(player);
        // Captured first so that an already empty list does not fire the cleared hook.
        final var hadCurses = !curses.isEmpty();
        curses.forEach(it -> it.deactivate(player));
        curses.clear();
        if (hadCurses) {
            onCursesCleared(player);
        }
    }

    @Override
    public boolean isCursed(Player player) {
        return !getCurses(player).isEmpty();
    }

    @Override
    public void tick(Player player) {
        final var hadCurses = isCursed(player);
        // The iterator's remove drops finished curses during the loop without a
        // ConcurrentModificationException.
        final var it = getCurses(player).iterator();
        while (it.hasNext()) {
            final var curseInstance = it.next();
            curseInstance.tick(player);
            if (curseInstance.isComplete(player)) {
                curseInstance.deactivate(player);
                it.remove();
            }
        }
        if (hadCurses && !isCursed(player)) {
            onCursesCleared(player);
        }
    }

    private void onCursesCleared(Player player) {
        final var level = player.level();
        if (!level.isClientSide) {
            // Only players with a recorded unlocking chest position hear the sound. A null player
            // argument sends it to everyone nearby, the player included.
            final var chestPos = PlayerDataManager.get(player, CursedChestBlockEntity.UNLOCKING_CHEST_KEY, null);
            if (chestPos != null) {
                level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.UI_TOAST_CHALLENGE_COMPLETE, SoundSource.PLAYERS, 0.8f, 1f);
            }
        }
    }

}
