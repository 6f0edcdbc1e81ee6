/*
 * Builds the operator-only /cursedchests command tree on a Brigadier dispatcher. The chest branch
 * takes a block position that must be loaded and looks up the block entity there. Only if that is
 * a CursedChestBlockEntity does it lock the chest, unlock it, set its loot table or set its curse
 * table; anything else fails with the shared not-found error. The curse clear branch clears curses
 * for each targeted player through the API's curse manager. Each command reports a translatable
 * message that is also broadcast to operators, and its integer result counts what changed.
 */
package net.blay09.mods.cursedchests.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import net.blay09.mods.cursedchests.CursedChests;
import net.blay09.mods.cursedchests.api.CurseManager;
import net.blay09.mods.cursedchests.api.CursedChestsAPI;
import net.blay09.mods.cursedchests.block.entity.CursedChestBlockEntity;
import net.blay09.mods.cursedchests.curse.table.CurseTables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.ResourceLocationArgument;
import net.minecraft.commands.arguments.coordinates.BlockPosArgument;
import net.minecraft.commands.synchronization.SuggestionProviders;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.commands.LootCommand;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.storage.loot.LootTable;

public class CursedChestsCommand {

    /**
     * Shared by all four chest subcommands when the position holds no cursed chest block entity,
     * including an empty position or an ordinary chest.
     */
    private static final SimpleCommandExceptionType CURSED_CHEST_NOT_FOUND = new SimpleCommandExceptionType(Component.translatable("commands.cursedchests.chest.not_found"));

    /**
     * Suggests ids from CurseTables.getCurseTableIds() for the curse subcommand's id argument;
     * registering it under a mod-scoped name gives the provider an id in the command tree.
     */
    public static final SuggestionProvider<CommandSourceStack> CURSE_TABLES = SuggestionProviders.register(CursedChests.id("curse_tables"), (commandSourceStackCommandContext, suggestionsBuilder) -> SharedSuggestionProvider.suggestResource(CurseTables.getCurseTableIds(), suggestionsBuilder));

    public static void register(final CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("cursedchests")
                .requires((source) -> {
                    // Permission level 2 is the usual operator level for cheat commands; a source
                    // below it can neither see nor run any branch of the tree.
                    return source.hasPermission(2);
                })
                .then(Commands.literal("chest")
                        .then(Commands.literal("lock")
                                .then(Commands.argument("pos", BlockPosArgument.blockPos())
                                        .executes(ctx -> {
                                            // getLoadedBlockPos fails the command itself when the
                                            // position is outside the world or in an unloaded
                                            // chunk, so the lookup below only sees loaded
                                            // positions.
                                            final BlockPos pos = BlockPosArgument.getLoadedBlockPos(ctx, "pos");
                                            final ServerLevel level = ctx.getSource().getLevel();
                                            final BlockEntity blockEntity = level.getBlockEntity(pos);
                                            // The pattern binding checks the type and also yields
                                            // the typed chest; a null block entity fails the check
                                            // and falls through to the error.
                                            if (blockEntity instanceof CursedChestBlockEntity cursedChest) {
                                                // forceLock reports whether the state changed; an
                                                // already locked chest still gets a success message,
                                                // but with the already_locked text.
                                                boolean changed = cursedChest.forceLock();
                                                // The supplier builds the message lazily, and
                                                // passing true also broadcasts it to other operators
                                                // as well as the sender.
                                                ctx.getSource().sendSuccess(() -> {
                                                    return Component.translatable(changed ? "commands.cursedchests.chest.locked" : "commands.cursedchests.chest.already_locked");
                                                }, true);
                                                // Returns 1 only when the chest was actually locked,
                                                // so locking the same chest a second time yields 0.
                                                return changed ? 1 : 0;
                                            } else {
                                                throw CURSED_CHEST_NOT_FOUND.create();
                                            }
                                        })))
                        .then(Commands.literal("unlock")
                                .then(Commands.argument("pos", BlockPosArgument.blockPos())
                                        .executes(ctx -> {
                                            final BlockPos pos = BlockPosArgument.getLoadedBlockPos(ctx, "pos");
                                            final ServerLevel level = ctx.getSource().getLevel();
                                            final BlockEntity blockEntity = level.getBlockEntity(pos);
                                            if (blockEntity instanceof CursedChestBlockEntity cursedChest) {
                                                // Mirrors the lock branch: when forceUnlock reports
                                                // a change the result is 1, while an already
                                                // unlocked chest gives the already_unlocked message
                                                // and 0.
                                                boolean changed = cursedChest.forceUnlock();
                                                ctx.getSource().sendSuccess(() -> {
                                                    return Component.translatable(changed ? "commands.cursedchests.chest.unlocked" : "commands.cursedchests.chest.already_unlocked");
                                                }, true);
                                                return changed ? 1 : 0;
                                            } else {
                                                throw CURSED_CHEST_NOT_FOUND.create();
                                            }
                                        })))
                        .then(Commands.literal("loot")
                                .then(Commands.argument("pos", BlockPosArgument.blockPos())
                                        .then(Commands.argument("id", ResourceLocationArgument.id())
                                                .suggests(LootCommand.SUGGEST_LOOT_TABLE)
                                                .executes(ctx -> {
                                                    final BlockPos pos = BlockPosArgument.getLoadedBlockPos(ctx, "pos");
                                                    final ServerLevel level = ctx.getSource().getLevel();
                                                    final BlockEntity blockEntity = level.getBlockEntity(pos);
                                                    if (blockEntity instanceof CursedChestBlockEntity cursedChest) {
                                                        // Suggestions come from the vanilla loot command,
                                                        // but any well-formed id is accepted and turned
                                                        // unchanged into a loot table registry key.
                                                        final ResourceLocation id = ResourceLocationArgument.getId(ctx, "id");
                                                        final ResourceKey<LootTable> key = ResourceKey.create(Registries.LOOT_TABLE, id);
                                                        cursedChest.setLootTable(key);
                                                        ctx.getSource().sendSuccess(() -> {
                                                            return Component.translatable("commands.cursedchests.chest.loot.set", id);
                                                        }, true);
                                                        // Always 1: unlike lock and unlock, no check is made
                                                        // whether the table was already set.
                                                        return 1;
                                                    } else {
                                                        throw CURSED_CHEST_NOT_FOUND.create();
                                                    }
                                                }))))
                        .then(Commands.literal("curse")
                                .then(Commands.argument("pos", BlockPosArgument.blockPos())
                                        .then(Commands.argument("id", ResourceLocationArgument.id())
                                                .suggests(CURSE_TABLES)
                                                .executes(ctx -> {
                                                    final BlockPos pos = BlockPosArgument.getLoadedBlockPos(ctx, "pos");
                                                    final ServerLevel level = ctx.getSource().getLevel();
                                                    final BlockEntity blockEntity = level.getBlockEntity(pos);
                                                    if (blockEntity instanceof CursedChestBlockEntity cursedChest) {
                                                        final ResourceLocation id = ResourceLocationArgument.getId(ctx, "id");
                                                        // Stores the curse table id as typed; the
                                                        // CURSE_TABLES suggestions list known tables but do
                                                        // not restrict the argument.
                                                        cursedChest.setCurseTable(id);
                                                        ctx.getSource().sendSuccess(() -> {
                                                            return Component.translatable("commands.cursedchests.chest.curse.set", id);
                                                        }, true);
                                                        return 1;
                                                    } else {
                                                        throw CURSED_CHEST_NOT_FOUND.create();
                                                    }
                                                })))))
                .then(Commands.literal("curse")
                        .then(Commands.literal("clear")
                                .then(Commands.argument("targets", EntityArgument.players())
                                        .executes(ctx -> {
                                            // count tallies the targeted players;
                                            // EntityArgument.getPlayers fails the command when the
                                            // selector matches nobody, so a successful run always
                                            // clears at least one player.
                                            int count = 0;
                                            final CurseManager manager = CursedChestsAPI.getCurseManager();
                                            for (ServerPlayer player : EntityArgument.getPlayers(ctx, "targets")) {
                                                // Each player's curses are cleared through the
                                                // shared CurseManager; two targets give count 2, the
                                                // message "2" and result 2.
                                                manager.clearCurses(player);
                                                count++;
                                            }
                                            // Copied into a final local because the message
                                            // supplier lambda can only capture effectively final
                                            // variables, and the loop modifies count.
                                            final int finalCount = count;
                                            ctx.getSource().sendSuccess(() -> {
                                                return Component.translatable("commands.cursedchests.curse.cleared.players", finalCount);
                                            }, true);
                                            return count;
                                        }))))
        );
    }

}
