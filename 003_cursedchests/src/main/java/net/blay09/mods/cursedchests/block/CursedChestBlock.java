package net.blay09.mods.cursedchests.block;

import java.util.Locale;
import java.util.Set;

import net.blay09.mods.cursedchests.block.entity.CursedChestBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

/**
 * A chest that stays locked until a key from one of its unlock tags starts the unlock. Its block
 * entity drives the lock; the block state mirrors it in LOCK.
 */
public class CursedChestBlock extends ChestBlock {

    public enum LockState implements StringRepresentable {
        LOCKED, UNLOCKING, UNLOCKED;

        @Override
        public String getSerializedName() {
            return name().toLowerCase(Locale.ROOT);
        }
    }

    public static final EnumProperty<LockState> LOCK = EnumProperty.create("lock", LockState.class);

    private final Set<TagKey<Item>> unlockItems;
    private final ResourceLocation lootTable;
    private final ResourceLocation curseTable;
    private final ResourceLocation destroyCurseTable;

    public CursedChestBlock(Properties properties, Set<TagKey<Item>> unlockItems, ResourceLocation lootTable, ResourceLocation curseTable, ResourceLocation destroyCurseTable) {
        super(properties, () -> ModBlockEntities.cursedChest.get());
        this.unlockItems = unlockItems;
        this.lootTable = lootTable;
        this.curseTable = curseTable;
        this.destroyCurseTable = destroyCurseTable;
        registerDefaultState(defaultBlockState().setValue(LOCK, LockState.LOCKED));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        builder.add(LOCK);
    }

    /**
     * Every new chest starts with this block's tables. Saved data loaded afterwards replaces them.
     */
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        final var blockEntity = new CursedChestBlockEntity(pos, state);
        blockEntity.setLootTable(ResourceKey.create(Registries.LOOT_TABLE, lootTable));
        blockEntity.setCurseTable(curseTable);
        blockEntity.setDestroyCurseTable(destroyCurseTable);
        return blockEntity;
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        return createTickerHelper(type, ModBlockEntities.cursedChest.get(), level.isClientSide ? CursedChestBlockEntity::clientTick : CursedChestBlockEntity::serverTick);
    }

    /**
     * A key from one of the unlock tags starts unlocking a locked chest on the server and is used up
     * when the unlock starts (kept in creative). Any other use falls through to the plain chest,
     * which opens only when the block entity allows it.
     */
    @Override
    protected ItemInteractionResult useItemOn(ItemStack itemStack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        if (state.getValue(LOCK) == LockState.LOCKED && unlockItems.stream().anyMatch(itemStack::is)) {
            if (!level.isClientSide && level.getBlockEntity(pos) instanceof CursedChestBlockEntity blockEntity
                    && blockEntity.unlock(player, itemStack) && !player.getAbilities().instabuild) {
                itemStack.shrink(1);
            }
            return ItemInteractionResult.sidedSuccess(level.isClientSide);
        }

        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    /**
     * Destroying a chest that is not unlocked yet applies its destroy curses to the player.
     */
    @Override
    public BlockState playerWillDestroy(Level level, BlockPos pos, BlockState state, Player player) {
        if (!level.isClientSide && state.getValue(LOCK) != LockState.UNLOCKED
                && level.getBlockEntity(pos) instanceof CursedChestBlockEntity blockEntity) {
            blockEntity.applyDestroyCurses(player);
        }

        return super.playerWillDestroy(level, pos, state, player);
    }
}
