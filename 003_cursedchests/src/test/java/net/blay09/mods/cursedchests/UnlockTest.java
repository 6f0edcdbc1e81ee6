/*
 * Walks cursed chests through their unlock in a live game. The right key starts an unlock that
 * applies curses and finishes once they are cleared, while dying or leaving mid-unlock relocks the
 * chest. An unlocked chest unpacks its loot, breaking a locked one curses the player, curses
 * outlast relog and respawn, and active curses show in the HUD. Two helpers read the world: one
 * counts dropped keys in a block, the other scans a container for an item.
 */
package net.blay09.mods.cursedchests;

import java.nio.file.Files;
import java.nio.file.Path;

import net.blay09.mods.cursedchests.api.CursedChestsAPI;
import net.blay09.mods.cursedchests.block.entity.CursedChestBlockEntity;
import net.blay09.mods.cursedchests.client.CursedChestsHUD;
import net.blay09.mods.cursedchests.curse.content.KillChallengeCurse;
import net.blay09.mods.cursedchests.data.PlayerDataManager;
import net.blay09.mods.cursedchests.item.ModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static net.blay09.mods.cursedchests.block.CursedChestBlock.LockState.LOCKED;
import static net.blay09.mods.cursedchests.block.CursedChestBlock.LockState.UNLOCKED;
import static net.blay09.mods.cursedchests.block.CursedChestBlock.LockState.UNLOCKING;
import static org.junit.jupiter.api.Assertions.*;

class UnlockTest extends GameTest {

    /**
     * Counts item entities holding a cursed key whose position rounds down into the given block.
     * Removed entities are skipped, so keys already picked up or gone do not count.
     */
    private static long droppedKeys(BlockPos pos) {
        return level().getAllEntities().stream()
                .filter(it -> it instanceof ItemEntity item && !it.isRemoved() && BlockPos.containing(item.getX(), item.getY(), item.getZ()).equals(pos) && item.getItem().is(ModItems.cursedKey))
                .count();
    }

    /**
     * Casts the block entity to Container, so the position must hold one. Scans the slots and
     * stops at the first match.
     */
    private static boolean holds(BlockPos pos, Item item) {
        final Container container = (Container) level().getBlockEntity(pos);
        for (int slot = 0; slot < container.getContainerSize(); slot++) {
            if (container.getItem(slot).is(item)) {
                return true;
            }
        }
        return false;
    }

    @Test
    void theRightKeyUnlocksOnceNoCurseIsLeft() {
        final BlockPos pos = new BlockPos(10, 64, 0);
        // A copper key does not fit the basic cursed chest: the chest stays locked and the key
        // stays in hand.
        run("setblock 10 64 0 cursedchests:cursed_chest", "give cursedchests:cursed_copper_key", "use 10 64 0", "tick 10");
        assertEquals(LOCKED, lock(pos));
        assertEquals(1, player().getMainHandItem().getCount());

        // The matching key is used up and the chest starts unlocking. By tick 40, curses have been
        // applied.
        run("give cursedchests:cursed_key", "use 10 64 0", "tick 2");
        assertEquals(UNLOCKING, lock(pos));
        assertTrue(player().getMainHandItem().isEmpty());
        run("tick 38");
        assertFalse(curses().isEmpty());

        // Once the curses are cleared, 25 ticks later the chest is unlocked and the player's
        // unlocking-chest entry is gone.
        run("/cursedchests curse clear @s", "tick 25");
        assertEquals(UNLOCKED, lock(pos));
        assertNull(PlayerDataManager.get(player(), CursedChestBlockEntity.UNLOCKING_CHEST_KEY, null));
    }

    @Test
    void dyingWhileUnlockingRelocksTheChestAndLosesTheKey() {
        final BlockPos pos = unlockingChest(12);
        // A curse is added right after the helper cleared the chest's own, so the unlock is still
        // running when the player dies.
        addCurse("{type: 'cursedchests:wounded', tethered: false}");
        run("die", "tick 2");
        assertEquals(LOCKED, lock(pos));
        // Death loses the key: none lies at the chest.
        assertEquals(0, droppedKeys(pos));
    }

    @Test
    void leavingWhileUnlockingAbortsAndDropsTheKey() {
        final BlockPos pos = unlockingChest(14);
        addCurse("{type: 'cursedchests:wounded', tethered: false}");
        run("logout", "tick 22", "login");
        // Leaving relocks the chest and drops exactly one key at it.
        assertEquals(LOCKED, lock(pos));
        assertEquals(1, droppedKeys(pos));
    }

    @Test
    void openingAnUnlockedChestUnpacksItsLoot() {
        final BlockPos pos = new BlockPos(16, 64, 0);
        // Using a locked chest leaves its LootTable tag in place, so no loot is rolled.
        run("setblock 16 64 0 cursedchests:cursed_chest", "use 16 64 0");
        final var chest = level().getBlockEntity(pos);
        assertTrue(chest.saveWithoutMetadata(level().registryAccess()).contains("LootTable"));

        // Once the chest is unlocked, opening it rolls the table and drops the tag. This tier's
        // table yields a copper key.
        run("/cursedchests chest unlock 16 64 0", "use 16 64 0");
        assertFalse(chest.saveWithoutMetadata(level().registryAccess()).contains("LootTable"));
        assertTrue(holds(pos, ModItems.cursedCopperKey));

        // The game's own chests get a key through the mod's loot modifier.
        run("setblock 18 64 0 minecraft:chest", "loot 18 64 0 minecraft:chests/simple_dungeon", "use 18 64 0");
        assertTrue(holds(new BlockPos(18, 64, 0), ModItems.cursedKey));
    }

    @Test
    void breakingALockedChestAppliesItsDestroyCurses() {
        // Breaking the unlocked chest gives no curse. The locked one gives the single curse from
        // its destroy table.
        run("setblock 20 64 0 cursedchests:cursed_chest", "/cursedchests chest unlock 20 64 0", "break 20 64 0");
        assertTrue(curses().isEmpty());
        run("setblock 20 64 0 cursedchests:cursed_chest", "break 20 64 0");
        assertEquals(1, curses().size());
    }

    @Test
    void tetheredCursesEndWithTheLastUntetheredCurse() {
        // A tethered curse on its own ends after one tick, because no untethered curse is left.
        addCurse("{type: 'cursedchests:wounded'}");
        run("tick 1");
        assertTrue(curses().isEmpty());

        addCurse("{type: 'cursedchests:wounded'}");
        // The untethered 5-tick pain curse keeps both curses alive through tick 4. When pain ends,
        // the tethered curse goes with it.
        addCurse("{type: 'cursedchests:pain', damage: 1, duration: {type: 'constant', min: 5}, tethered: false}");
        run("tick 4");
        assertEquals(2, curses().size());
        run("tick 2");
        assertTrue(curses().isEmpty());
    }

    @Test
    void hudShowsTheCurseBarWhileAShownCurseIsActive(@TempDir Path dir) {
        addCurse("{type: 'cursedchests:kill', entity: {id: 'minecraft:zombie'}, count: 3}");
        // The HUD icon's stack count shows the kills left: 3, then 2 after one zombie.
        assertEquals(3, CursedChestsHUD.getFirst().orElseThrow().icon().getCount());
        run("kill minecraft:zombie");
        assertEquals(2, CursedChestsHUD.getFirst().orElseThrow().icon().getCount());

        // The screenshot file and the frame text show the bar being drawn with the curse's title.
        run("screenshot " + dir.resolve("bar.png"));
        assertTrue(Files.exists(dir.resolve("bar.png")));
        assertTrue(Minecraft.getInstance().renderGuiFrame(null).stream().anyMatch(it -> it.contains("Curse of Killing")));

        // Clearing empties the HUD, and the frame then draws nothing.
        run("/cursedchests curse clear @s");
        assertTrue(CursedChestsHUD.isEmpty());
        assertTrue(Minecraft.getInstance().renderGuiFrame(null).isEmpty());
    }

    @Test
    void cursesSurviveRelogAndRespawnAndTheirTitlesAreResent() {
        addCurse("{type: 'cursedchests:kill', entity: {id: 'minecraft:zombie'}, count: 4}");
        final var before = player();
        run("logout");
        // The client entry is removed by hand, so its return after login shows that the title was
        // sent again, with the same remaining count of 4.
        CursedChestsHUD.deactivateCurse(KillChallengeCurse.ID);
        run("login");
        assertNotSame(before, player());
        assertEquals(1, curses().size());
        assertEquals(4, CursedChestsHUD.getFirst().orElseThrow().icon().getCount());

        // Death keeps the curse and respawns the player at full health. The last line clears the
        // curse again.
        run("die");
        assertEquals(1, curses().size());
        assertEquals(20f, player().getHealth());
        CursedChestsAPI.getCurseManager().clearCurses(player());
    }
}
