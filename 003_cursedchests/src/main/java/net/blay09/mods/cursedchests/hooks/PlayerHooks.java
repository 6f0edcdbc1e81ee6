/*
 * Static entry points that the game's player events call. Each one asks the shared curse manager
 * for the player's active curse instances of one curse type and hands the event to each instance.
 * The casts rely on getCurses with a given ID returning only instances of the matching instance
 * class; any other instance would throw ClassCastException. The two boolean hooks return whether
 * the vanilla action should go ahead.
 */
package net.blay09.mods.cursedchests.hooks;

import java.util.List;

import net.blay09.mods.cursedchests.api.CurseInstance;
import net.blay09.mods.cursedchests.api.CurseManager;
import net.blay09.mods.cursedchests.api.CursedChestsAPI;
import net.blay09.mods.cursedchests.curse.content.ClimbChallengeCurse;
import net.blay09.mods.cursedchests.curse.content.ClimberCurseInstance;
import net.blay09.mods.cursedchests.curse.content.CollectChallengeCurse;
import net.blay09.mods.cursedchests.curse.content.CollectChallengeCurseInstance;
import net.blay09.mods.cursedchests.curse.content.HungerCurse;
import net.blay09.mods.cursedchests.curse.content.HungerCurseInstance;
import net.blay09.mods.cursedchests.curse.content.JumperCurse;
import net.blay09.mods.cursedchests.curse.content.JumperCurseInstance;
import net.blay09.mods.cursedchests.curse.content.KillChallengeCurse;
import net.blay09.mods.cursedchests.curse.content.KillChallengeCurseInstance;
import net.blay09.mods.cursedchests.curse.content.MineChallengeCurse;
import net.blay09.mods.cursedchests.curse.content.MineChallengeCurseInstance;
import net.blay09.mods.cursedchests.curse.content.ThirstCurse;
import net.blay09.mods.cursedchests.curse.content.ThirstCurseInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class PlayerHooks {
    /**
     * Gives every active thirst curse instance the drunk item stack; if the player has no such
     * curse, nothing happens.
     */
    public static void onPlayerDrink(Player player, ItemStack itemStack) {
        CurseManager manager = CursedChestsAPI.getCurseManager();
        manager.getCurses(player, ThirstCurse.ID).forEach((it) -> {
            ((ThirstCurseInstance) it).onDrink(player, itemStack);
        });
    }

    public static void onPlayerEat(Player player, ItemStack itemStack) {
        CurseManager manager = CursedChestsAPI.getCurseManager();
        manager.getCurses(player, HungerCurse.ID).forEach((it) -> {
            ((HungerCurseInstance) it).onEat(player, itemStack);
        });
    }

    /**
     * Runs every jumper curse instance's onJump but always returns true, so the jump itself is
     * never cancelled here.
     */
    public static boolean beforePlayerJump(Player player) {
        CurseManager manager = CursedChestsAPI.getCurseManager();
        manager.getCurses(player, JumperCurse.ID).forEach((it) -> {
            ((JumperCurseInstance) it).onJump(player);
        });
        return true;
    }

    /**
     * Only runs on the server side; on the client it returns true so pickup goes ahead unchanged.
     */
    public static boolean beforePlayerPickup(Player player, ItemEntity itemEntity) {
        if (!player.level().isClientSide) {
            CurseManager manager = CursedChestsAPI.getCurseManager();
            // The stream is first collected into a list so the loop can return early from inside
            // the method, which a forEach lambda cannot do.
            List<CurseInstance> curses = manager.getCurses(player, CollectChallengeCurse.ID).toList();
            for (CurseInstance curse : curses) {
                var challenge = (CollectChallengeCurseInstance) curse;
                // The first challenge that accepts the item stops the loop and returns false,
                // which cancels the normal pickup; later challenges do not see that item. If none
                // accept it, the method falls through and returns true.
                if (challenge.collect(player, itemEntity)) {
                    return false;
                }
            }
        }

        return true;
    }

    public static void onBreakBlock(Player player, BlockState state) {
        CurseManager manager = CursedChestsAPI.getCurseManager();
        manager.getCurses(player, MineChallengeCurse.ID).forEach((it) -> {
            ((MineChallengeCurseInstance) it).trackBroken(player, state);
        });
    }

    /**
     * The lookup uses ClimbChallengeCurse.ID but casts to ClimberCurseInstance, so that ID must
     * only ever map to that instance class.
     */
    public static void onPlaceBlock(Player player, BlockState state) {
        CurseManager manager = CursedChestsAPI.getCurseManager();
        manager.getCurses(player, ClimbChallengeCurse.ID).forEach((it) -> {
            ((ClimberCurseInstance) it).onBlockPlaced(player, state);
        });
    }

    /**
     * Passes every kill to each active kill challenge, which decides for itself whether the victim
     * counts.
     */
    public static void onKillEntity(Player player, Entity victim) {
        CurseManager manager = CursedChestsAPI.getCurseManager();
        manager.getCurses(player, KillChallengeCurse.ID).forEach((it) -> {
            ((KillChallengeCurseInstance) it).trackKill(player, victim);
        });
    }
}
