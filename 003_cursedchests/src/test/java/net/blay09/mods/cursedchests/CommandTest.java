/*
 * Runs the mod's console commands against a live game. The chest subcommands change the lock
 * state, curse table and loot table of the chest at a position, and fail with a message where no
 * cursed chest stands. The curse subcommands suggest curse table ids, and clearing curses depends
 * on the player's operator rights.
 */
package net.blay09.mods.cursedchests;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestion;

import net.blay09.mods.cursedchests.block.entity.CursedChestBlockEntity;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;

import org.junit.jupiter.api.Test;

import static net.blay09.mods.cursedchests.block.CursedChestBlock.LockState.LOCKED;
import static net.blay09.mods.cursedchests.block.CursedChestBlock.LockState.UNLOCKED;
import static org.junit.jupiter.api.Assertions.*;

class CommandTest extends GameTest {

    @Test
    void chestCommandsActOnTheChestAtThePosition() throws CommandSyntaxException {
        final BlockPos pos = new BlockPos(30, 64, 0);
        // The chest is placed and then unlocked at the same position the assertions read.
        run("setblock 30 64 0 cursedchests:cursed_chest", "/cursedchests chest unlock 30 64 0");
        assertEquals(UNLOCKED, lock(pos));
        run("/cursedchests chest lock 30 64 0");
        assertEquals(LOCKED, lock(pos));

        // Saving the block entity without metadata exposes both table ids as strings, under
        // CurseTable and LootTable.
        run("/cursedchests chest curse 30 64 0 cursedchests:cursed_gold_chest", "/cursedchests chest loot 30 64 0 minecraft:chests/simple_dungeon");
        final CompoundTag tag = level().getBlockEntity(pos).saveWithoutMetadata(level().registryAccess());
        assertEquals("cursedchests:cursed_gold_chest", tag.getString("CurseTable"));
        assertEquals("minecraft:chests/simple_dungeon", tag.getString("LootTable"));

        final CommandDispatcher<CommandSourceStack> dispatcher = server.getCommands().getDispatcher();
        final CommandSourceStack source = player().createCommandSourceStack();
        // Goes through the dispatcher directly rather than the console, so the thrown exception
        // reaches the test. Position 31 64 0 holds no chest.
        final var notFound = assertThrows(CommandSyntaxException.class, () -> dispatcher.execute(dispatcher.parse("cursedchests chest unlock 31 64 0", source)));
        assertEquals("No cursed chest at that position", notFound.getRawMessage().getString());
        // The failed command leaves the real chest next to it in place.
        assertInstanceOf(CursedChestBlockEntity.class, level().getBlockEntity(pos));
    }

    @Test
    void curseCommandsSuggestCurseTablesAndNeedPermissionLevelTwo() throws CommandSyntaxException {
        final CommandDispatcher<CommandSourceStack> dispatcher = server.getCommands().getDispatcher();
        // The partial id cursed_i matches exactly one table. Joining the text of every suggestion
        // therefore yields just that id.
        final var suggestions = dispatcher.getCompletionSuggestions(dispatcher.parse("cursedchests chest curse 0 64 0 cursedchests:cursed_i", player().createCommandSourceStack())).join();
        assertEquals("cursedchests:cursed_iron_chest", suggestions.getList().stream().map(Suggestion::getText).reduce("", String::concat));

        addCurse("{type: 'cursedchests:wounded', tethered: false}");
        // A name that matches no player makes the clear throw instead of doing nothing.
        assertThrows(CommandSyntaxException.class, () -> dispatcher.execute(dispatcher.parse("cursedchests curse clear Nobody", player().createCommandSourceStack())));
        // Without operator rights the clear has no effect, so the one curse stays.
        run("op off", "/cursedchests curse clear @s");
        assertEquals(1, curses().size());
        // Once rights are restored, @a clears it.
        run("op on", "/cursedchests curse clear @a");
        assertTrue(curses().isEmpty());
    }
}
