/*
 * Extends the vanilla chest block entity with a lock that a player opens by spending a key and
 * taking curses. A state machine, ticked by serverTick and clientTick, runs from locked through a
 * short delay, a lid pop open, cursing the player, a lid pop closed and a wait until that player
 * is no longer cursed, and then ends in unlocked. A missing player, a failure from player data, or
 * forceLock sends it back to locked. Each lock change writes the LOCK block state and sends a
 * block event, and the started event drives the client copy of the machine through triggerEvent.
 * The unlocking player is held both as a reference and as a UUID, and their player data records
 * the chest's GlobalPos so that failUnlocking can find it.
 */
package net.blay09.mods.cursedchests.block.entity;

import java.util.UUID;

import net.blay09.mods.cursedchests.CursedChests;
import net.blay09.mods.cursedchests.api.CurseManager;
import net.blay09.mods.cursedchests.api.CursedChestsAPI;
import net.blay09.mods.cursedchests.block.CursedChestBlock;
import net.blay09.mods.cursedchests.block.ModBlockEntities;
import net.blay09.mods.cursedchests.curse.table.CurseTables;
import net.blay09.mods.cursedchests.data.PlayerDataManager;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.GlobalPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.entity.LidBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootTable;

import org.jetbrains.annotations.Nullable;

public class CursedChestBlockEntity extends ChestBlockEntity implements LidBlockEntity, StateMachineProvider<CursedChestBlockEntity> {

    /**
     * This player data slot holds the dimension and position of the chest the player is unlocking,
     * stored with the GlobalPos codec; unlock sets it, and the unlocked, abort and failure paths
     * clear it.
     */
    public static final PlayerDataManager.PlayerDataKey<GlobalPos> UNLOCKING_CHEST_KEY = PlayerDataManager.register(CursedChests.id("unlocking_chest"), GlobalPos.CODEC);

    /**
     * This is the block event id for lock changes; vanilla chests use id 1 for their viewer count,
     * so 2 keeps the two apart. The params below name the lock stage being reported, and
     * triggerEvent acts only on STARTED.
     */
    private static final int EVENT_UNLOCK = 2;
    private static final int EVENT_UNLOCK_PARAM_NONE = 0;
    private static final int EVENT_UNLOCK_PARAM_STARTED = 1;
    private static final int EVENT_UNLOCK_PARAM_COMPLETED = 2;

    /**
     * These triggers fire the transitions wired in the builder below: unlock leaves locked, while
     * fail, abort and complete leave the wait-for-curse state.
     */
    private final StateMachineTrigger<CursedChestBlockEntity> unlockTrigger = new StateMachineTrigger<>();
    private final StateMachineTrigger<CursedChestBlockEntity> failTrigger = new StateMachineTrigger<>();
    private final StateMachineTrigger<CursedChestBlockEntity> abortTrigger = new StateMachineTrigger<>();
    private final StateMachineTrigger<CursedChestBlockEntity> completeTrigger = new StateMachineTrigger<>();

    private final SimpleState<CursedChestBlockEntity> lockedState = new SimpleState<CursedChestBlockEntity>(CursedChests.id("locked")).onEnter((context, state) -> {
        if (context.level == null) {
            return;
        }

        // Entering locked clears any leftover unlocking player and key without a refund, then
        // writes LOCKED and announces it with the NONE param.
        abortUnlocking(false);
        BlockState newState = context.getBlockState().setValue(CursedChestBlock.LOCK, CursedChestBlock.LockState.LOCKED);
        context.level.setBlock(context.worldPosition, newState, Block.UPDATE_ALL);
        context.level.blockEvent(context.worldPosition, newState.getBlock(), EVENT_UNLOCK, EVENT_UNLOCK_PARAM_NONE);
    });

    /**
     * This state waits out a timeout of 5 before the lid moves; entering it flips the block to
     * UNLOCKING, which is the state clientTick checks before spawning particles.
     */
    private final SimpleTimeoutState<CursedChestBlockEntity> initialDelayState = new SimpleTimeoutState<CursedChestBlockEntity>(CursedChests.id("initial_delay"), 5).onEnter((context, state) -> {
        if (context.level == null) {
            return;
        }

        BlockState newState = context.getBlockState().setValue(CursedChestBlock.LOCK, CursedChestBlock.LockState.UNLOCKING);
        context.level.setBlock(context.worldPosition, newState, Block.UPDATE_ALL);
        context.level.blockEvent(context.worldPosition, newState.getBlock(), EVENT_UNLOCK, EVENT_UNLOCK_PARAM_STARTED);

        // The sound plays on the server with a null player, so it is sent to every nearby client.
        if (!context.level.isClientSide) {
            context.level.playSound(null, context.worldPosition, SoundEvents.CHEST_LOCKED, SoundSource.BLOCKS, 0.8F, 1.2F);
        }
    });

    private final TimeoutState<CursedChestBlockEntity> popOpenState = new TimeoutState<CursedChestBlockEntity>(CursedChests.id("pop_open"), 5) {
        @Override
        public void tick(CursedChestBlockEntity context, float progress) {
            // The timeout progress drives the lid open, and going through setAnimationOpenness
            // keeps the previous value for interpolation in getOpenNess.
            context.setAnimationOpenness(progress);
        }

        @Override
        public void enter(CursedChestBlockEntity context) {
            if (context.level != null && !context.level.isClientSide) {
                context.level.playSound(null, context.worldPosition, SoundEvents.CHEST_OPEN, SoundSource.BLOCKS, 0.9F, 1f);
            }
        }
    };

    private final SimpleTimeoutState<CursedChestBlockEntity> cursePlayerState = new SimpleTimeoutState<CursedChestBlockEntity>(CursedChests.id("curse_player"), 20).onEnter((context, state) -> {
        // Curses are rolled from curseTable once, on entering this state; if the player can't be
        // found, none are applied, but the machine still moves on after the timeout.
        Player player = context.getUnlockingPlayer();

        if (player != null) {
            applyCurses(player);
        }

        if (context.level != null && !context.level.isClientSide) {
            context.level.playSound(null, context.worldPosition, SoundEvents.ENCHANTMENT_TABLE_USE, SoundSource.BLOCKS, 0.9F, 0.9f);
        }
    });

    private final TimeoutState<CursedChestBlockEntity> popClosedState = new TimeoutState<CursedChestBlockEntity>(CursedChests.id("pop_closed"), 5) {
        @Override
        public void tick(CursedChestBlockEntity context, float progress) {
            // The lid runs back using 1 - progress, the mirror of pop_open.
            context.setAnimationOpenness(1f - progress);
        }

        @Override
        public void enter(CursedChestBlockEntity context) {
            if (context.level != null && !context.level.isClientSide) {
                context.level.playSound(null, context.worldPosition, SoundEvents.CHEST_CLOSE, SoundSource.BLOCKS, 0.9F, 1f);
            }
        }
    };

    private final SimpleIntervalState<CursedChestBlockEntity> waitForCurseCompletionState = new SimpleIntervalState<CursedChestBlockEntity>(CursedChests.id("wait_for_curse_completion"), 20).onEnter((context, state) -> {
        // The value -1 hands the lid back to the vanilla chest animation for the rest of the
        // unlock.
        context.setAnimationOpenness(-1f);
    }).onInterval((context, state) -> {
        // This check runs once per interval of 20: a player who is no longer cursed completes the
        // unlock, and a player who can't be found aborts it with a key refund.
        Player player = context.getUnlockingPlayer();
        if (player != null) {
            CurseManager manager = CursedChestsAPI.getCurseManager();
            if (!manager.isCursed(player)) {
                completeTrigger.trigger();
            }
        } else {
            abortTrigger.trigger();
        }
    });

    private final SimpleState<CursedChestBlockEntity> abortingState = new SimpleState<CursedChestBlockEntity>(CursedChests.id("aborting")).onEnter((context, state) -> {
        // This state is reached from the wait state when the player is gone; the key is dropped
        // back at the chest before the machine always moves on to locked.
        abortUnlocking(true);
    });

    private final SimpleState<CursedChestBlockEntity> failureState = new SimpleState<CursedChestBlockEntity>(CursedChests.id("failure")).onEnter((context, state) -> {
        // Failure is fired by failUnlocking; unlike aborting, it keeps the key, and it also
        // returns to locked.
        abortUnlocking(false);
    });

    private final SimpleState<CursedChestBlockEntity> unlockedState = new SimpleState<CursedChestBlockEntity>(CursedChests.id("unlocked")).onEnter((context, state) -> {
        if (context.level != null) {
            // Entering unlocked writes UNLOCKED, which canOpen requires, and clears the player's
            // pointer to this chest; unlockedBy itself is left set.
            BlockState newState = context.getBlockState().setValue(CursedChestBlock.LOCK, CursedChestBlock.LockState.UNLOCKED);
            context.level.setBlock(context.worldPosition, newState, Block.UPDATE_ALL);
            context.level.blockEvent(context.worldPosition, newState.getBlock(), EVENT_UNLOCK, EVENT_UNLOCK_PARAM_COMPLETED);
        }

        Player player = context.getUnlockingPlayer();
        if (player != null) {
            PlayerDataManager.set(player, UNLOCKING_CHEST_KEY, null);
        }
    });

    /**
     * Unlocked is terminal, so leaving it takes a direct setState such as the one in forceLock.
     */
    private final StateMachine<CursedChestBlockEntity> stateMachine = StateMachine.<CursedChestBlockEntity>builder().initial(lockedState)
            .trigger(lockedState, initialDelayState, unlockTrigger)
            .timeout(initialDelayState, popOpenState)
            .timeout(popOpenState, cursePlayerState)
            .timeout(cursePlayerState, popClosedState)
            .timeout(popClosedState, waitForCurseCompletionState)
            .trigger(waitForCurseCompletionState, abortingState, abortTrigger)
            .trigger(waitForCurseCompletionState, failureState, failTrigger)
            .trigger(waitForCurseCompletionState, unlockedState, completeTrigger)
            .always(abortingState, lockedState)
            .always(failureState, lockedState)
            .terminate(unlockedState)
            .validateAndBuild();

    /**
     * This is a live reference to the unlocking player; unlockedById lets getUnlockingPlayer find
     * them again once this entity is removed, for example after a respawn.
     */
    @Nullable
    private Player unlockedBy;

    @Nullable
    private UUID unlockedById;
    /**
     * This holds the single key taken by unlock, which is dropped back only on an abort.
     */
    private ItemStack unlockedByItem = ItemStack.EMPTY;

    /**
     * curseTable is rolled when the lid pops open, and destroyCurseTable is used only through
     * applyDestroyCurses.
     */
    private ResourceLocation curseTable;
    private ResourceLocation destroyCurseTable;

    /**
     * This is the value from the previous setAnimationOpenness call, used as the start of the lerp
     * in getOpenNess.
     */
    private float prevAnimationOpenness;
    // -1 means the regular chest lid animation is used
    private float animationOpenness = -1f;

    /**
     * The registered factory uses this constructor; ModBlockEntities.cursedChest must already be
     * registered, since get() is called here.
     */
    public CursedChestBlockEntity(BlockPos blockPos, BlockState blockState) {
        this(ModBlockEntities.cursedChest.get(), blockPos, blockState);
    }

    public CursedChestBlockEntity(BlockEntityType<?> blockEntityType, BlockPos blockPos, BlockState blockState) {
        super(blockEntityType, blockPos, blockState);
    }

    /**
     * Reads the chest position from the player's data, resolves its dimension on the server and
     * fires failTrigger; the data is cleared only when that chest is still found there.
     */
    public static void failUnlocking(ServerPlayer player) {
        GlobalPos chestPos = PlayerDataManager.get(player, UNLOCKING_CHEST_KEY, null);
        if (chestPos != null) {
            ServerLevel level = player.getServer().getLevel(chestPos.dimension());
            if (level != null && level.getBlockEntity(chestPos.pos()) instanceof CursedChestBlockEntity cursedChestBlockEntity) {
                cursedChestBlockEntity.failTrigger.trigger();
                PlayerDataManager.set(player, UNLOCKING_CHEST_KEY, null);
            }
        }
    }

    @Override
    protected Component getDefaultName() {
        return Component.translatable("container.cursedchests.cursed_chest");
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, CursedChestBlockEntity blockEntity) {
        // The server tick only advances the machine, and the world changes come from the state
        // hooks.
        blockEntity.stateMachine.tick(blockEntity);
    }

    public static void clientTick(Level level, BlockPos pos, BlockState state, CursedChestBlockEntity blockEntity) {
        // Vanilla lid ticking runs first, then the client copy of the machine, which follows the
        // server through the started block event.
        ChestBlockEntity.lidAnimateTick(level, pos, state, blockEntity);
        blockEntity.stateMachine.tick(blockEntity);

        // Particles appear only while the block is UNLOCKING and the lid is more than 0.2 open,
        // that is, from pop_open until pop_closed brings the lid back below 0.2.
        if (state.getValue(CursedChestBlock.LOCK) == CursedChestBlock.LockState.UNLOCKING
                && blockEntity.animationOpenness > 0.2f) {
            RandomSource random = level.random;
            Direction facing = state.getValue(CursedChestBlock.FACING);
            int forwardX = facing.getStepX();
            int forwardZ = facing.getStepZ();

            double centerX = pos.getX() + 0.5;
            double centerY = pos.getY() + 0.9;
            double centerZ = pos.getZ() + 0.5;
            int particles = 3;

            for (int i = 0; i < particles; i++) {
                float lateralOffset = (random.nextFloat() - 0.5F) * 0.5F;
                float forwardOffset = 0.2F + random.nextFloat() * 0.25F;
                // For example, facing north (stepX 0, stepZ -1) gives x = centerX - lateralOffset
                // and z = centerZ - forwardOffset, so souls spawn 0.2 to 0.45 blocks out the
                // front, spread up to 0.25 sideways, and drift north at 0.03 to 0.08.
                double x = centerX + forwardX * forwardOffset + lateralOffset * forwardZ;
                double y = centerY + random.nextFloat() * 0.06F;
                double z = centerZ + forwardZ * forwardOffset - lateralOffset * forwardX;
                float baseSpeed = 0.03F + random.nextFloat() * 0.05F;
                float velocityX = forwardX * baseSpeed;
                float velocityY = 0.02F + random.nextFloat() * 0.03F;
                float velocityZ = forwardZ * baseSpeed;
                level.addParticle(ParticleTypes.SOUL, x, y, z, velocityX, velocityY, velocityZ);
            }

            // A local sound plays every 10 game ticks, with its pitch varied between 0.85 and
            // 0.95.
            if (level.getGameTime() % 10 == 0) {
                level.playLocalSound(pos.getX() + 0.5f, pos.getY() + 0.9f, pos.getZ() + 0.5f, SoundEvents.ENCHANTMENT_TABLE_USE, SoundSource.BLOCKS, 0.35f, 0.85f + level.random.nextFloat() * 0.1f, false);
            }
        }
    }

    @Nullable
    private Player getUnlockingPlayer() {
        // The held reference is preferred while it isn't removed; otherwise the UUID is looked up
        // among this level's players, so a player in another dimension gives null.
        if (unlockedBy != null && !unlockedBy.isRemoved()) {
            return unlockedBy;
        } else if (unlockedById != null) {
            return level != null ? level.getPlayerByUUID(unlockedById) : null;
        }

        return null;
    }

    private void applyCurses(Player player) {
        CurseManager manager = CursedChestsAPI.getCurseManager();
        // Falls back to a fresh RandomSource when there is no level; a table that CurseTables
        // doesn't know gives an empty Optional and no curses.
        RandomSource random = level != null ? level.random : RandomSource.create();
        CurseTables.get(curseTable)
                .ifPresent(table -> table.generate(random).forEach(curse -> {
                    manager.addCurse(player, curse);
                }));
    }

    public void applyDestroyCurses(Player player) {
        CurseManager manager = CursedChestsAPI.getCurseManager();
        RandomSource random = level != null ? level.random : RandomSource.create();
        // This does the same rolling as applyCurses but from destroyCurseTable, and a null id is
        // skipped before the lookup.
        if (destroyCurseTable != null) {
            CurseTables.get(destroyCurseTable)
                    .ifPresent(table -> table.generate(random).forEach(curse -> {
                        manager.addCurse(player, curse);
                    }));
        }
    }

    public boolean unlock(Player player, ItemStack keyStack) {
        // The fields are set only if unlockTrigger accepts the unlock from the current state;
        // otherwise nothing changes and false is returned.
        if (unlockTrigger.trigger()) {
            unlockedBy = player;
            unlockedById = player.getUUID();
            // One key is copied aside for a possible refund; the stack passed in is not changed
            // here.
            unlockedByItem = keyStack.copyWithCount(1);
            if (level != null) {
                // The dimension and position are recorded so that failUnlocking can find this
                // chest from the player alone.
                PlayerDataManager.set(player, UNLOCKING_CHEST_KEY, GlobalPos.of(level.dimension(), worldPosition));
            }

            setChanged();
            return true;
        }

        return false;
    }

    private void abortUnlocking(boolean refundKey) {
        // Clears the player's pointer and both player fields; with refundKey the saved key is
        // popped at the chest, and in every case it is then emptied so it can't be refunded twice.
        Player player = getUnlockingPlayer();
        if (player != null) {
            PlayerDataManager.set(player, UNLOCKING_CHEST_KEY, null);
        }

        unlockedBy = null;
        unlockedById = null;

        if (refundKey && !unlockedByItem.isEmpty() && level != null) {
            CursedChestBlock.popResource(level, worldPosition, unlockedByItem);
        }

        unlockedByItem = ItemStack.EMPTY;
    }

    public boolean forceLock() {
        // Sets locked directly, then runs the machine's deferred tasks at once; it returns true
        // and marks the entity dirty only when the state object changed, so an already locked
        // chest gives false.
        StateMachineState<CursedChestBlockEntity> previous = stateMachine.getState();
        stateMachine.setState(lockedState);
        stateMachine.runDeferredTasks(this);
        boolean changed = previous != stateMachine.getState();
        if (changed) {
            setChanged();
        }

        return changed;
    }

    public boolean forceUnlock() {
        // This works like forceLock but jumps to the terminal unlocked state.
        StateMachineState<CursedChestBlockEntity> previous = stateMachine.getState();
        stateMachine.setState(unlockedState);
        stateMachine.runDeferredTasks(this);
        boolean changed = previous != stateMachine.getState();
        if (changed) {
            setChanged();
        }

        return changed;
    }

    @Override
    public boolean triggerEvent(int id, int param) {
        // The server's started event reaches clients here and moves their machine out of locked;
        // returning true is what lets the server pass the event on. Other ids and params fall to
        // the chest handling.
        if (id == EVENT_UNLOCK && param == EVENT_UNLOCK_PARAM_STARTED) {
            unlockTrigger.trigger();
            return true;
        }

        return super.triggerEvent(id, param);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider holderLookup) {
        super.loadAdditional(tag, holderLookup);
        // The state machine restores its own data first; an absent DestroyCurseTable comes back as
        // null, matching saveAdditional, which writes each table only when it is set.
        stateMachine.load(tag);
        // tryParse returns null instead of throwing when the id is malformed.
        curseTable = ResourceLocation.tryParse(tag.getString("CurseTable"));
        String destroyStr = tag.getString("DestroyCurseTable");
        destroyCurseTable = destroyStr.isEmpty() ? null : ResourceLocation.tryParse(destroyStr);
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider holderLookup) {
        super.saveAdditional(tag, holderLookup);
        stateMachine.save(tag);
        if (curseTable != null) {
            tag.putString("CurseTable", curseTable.toString());
        }
        if (destroyCurseTable != null) {
            tag.putString("DestroyCurseTable", destroyCurseTable.toString());
        }
    }

    public boolean isUnlockingPlayer(Player player) {
        // Only the live reference is compared, so once an abort, failure or relock clears
        // unlockedBy, this returns false.
        return unlockedBy != null && unlockedBy.getUUID().equals(player.getUUID());
    }

    private void setAnimationOpenness(float openness) {
        prevAnimationOpenness = animationOpenness;
        animationOpenness = openness;
    }

    @Override
    public float getOpenNess(float partialTicks) {
        // -1 is the sentinel for the vanilla animation; otherwise the lid is interpolated between
        // the last two values set by the state machine.
        return animationOpenness != -1f ? Mth.lerp(partialTicks, prevAnimationOpenness, animationOpenness) : super.getOpenNess(partialTicks);
    }

    @Override
    public StateMachine<CursedChestBlockEntity> getStateMachine() {
        return stateMachine;
    }

    @Override
    public boolean canOpen(Player player) {
        // UNLOCKED is required on top of the vanilla checks, so locked and unlocking chests refuse
        // to open.
        return getBlockState().getValue(CursedChestBlock.LOCK) == CursedChestBlock.LockState.UNLOCKED && super.canOpen(player);
    }

    public void setCurseTable(ResourceLocation curseTable) {
        this.curseTable = curseTable;
        setChanged();
    }

    public void setDestroyCurseTable(ResourceLocation destroyCurseTable) {
        this.destroyCurseTable = destroyCurseTable;
        setChanged();
    }

    @Override
    public void setLootTable(@Nullable ResourceKey<LootTable> lootTable) {
        super.setLootTable(lootTable);
        // setChanged makes sure a newly assigned loot table is saved.
        setChanged();
    }

    @Override
    public void unpackLootTable(@Nullable Player player) {
        // Loot is generated only for a player who can open the chest; a null player or a locked
        // chest skips super, so the loot table stays in place.
        if (player != null && canOpen(player)) {
            super.unpackLootTable(player);
        }
    }

}
