/*
 * Tracks progress on a mining challenge. trackBroken raises mined when a broken block state
 * matches the target and refreshes the curse title. The curse counts as complete once mined
 * reaches count or the parent reports completion, and timeout makes a server player fail unlocking
 * the chest. getIcon shows the remaining blocks as a stack of the target's item.
 */
package net.blay09.mods.cursedchests.curse.content;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.blay09.mods.cursedchests.api.CurseInstance;
import net.blay09.mods.cursedchests.api.DefaultCurseInstance;
import net.blay09.mods.cursedchests.block.entity.CursedChestBlockEntity;
import net.blay09.mods.cursedchests.effect.ModEffects;
import net.blay09.mods.cursedchests.util.BlockOrTag;
import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class MineChallengeCurseInstance extends DefaultCurseInstance {

    /**
     * The group order matches the constructor: block, count, mined, ticksLeft. tethered is never
     * saved because the constructor always passes false.
     */
    public static final MapCodec<MineChallengeCurseInstance> CODEC = RecordCodecBuilder.mapCodec(it -> it.group(
            BlockOrTag.CODEC.fieldOf("block").forGetter(MineChallengeCurseInstance::getBlock),
            Codec.INT.fieldOf("count").forGetter(MineChallengeCurseInstance::getCount),
            Codec.INT.fieldOf("mined").forGetter(MineChallengeCurseInstance::getMined),
            Codec.INT.fieldOf("ticksLeft").forGetter(MineChallengeCurseInstance::getTicksLeft)
    ).apply(it, MineChallengeCurseInstance::new));

    private final BlockOrTag block;
    private final int count;

    private int mined;

    public MineChallengeCurseInstance(BlockOrTag block, int count, int mined, int ticksLeft) {
        super(ticksLeft, false);
        this.block = block;
        this.count = count;
        this.mined = mined;
    }

    @Override
    public boolean isComplete(Player player) {
        // With count 10, the tenth matching block completes the challenge regardless of what the
        // parent reports.
        return mined >= count || super.isComplete(player);
    }

    @Override
    public ResourceLocation id() {
        return MineChallengeCurse.ID;
    }

    @Override
    public MapCodec<? extends CurseInstance> getCodec() {
        return CODEC;
    }

    @Override
    public MobEffect getMobEffect() {
        return ModEffects.CURSE_OF_MINING;
    }

    @Override
    protected void timeout(Player player) {
        if (player instanceof ServerPlayer serverPlayer) {
            CursedChestBlockEntity.failUnlocking(serverPlayer);
        }
    }

    @Override
    public Component getTitle(Player player) {
        return Component.translatable("cursedchests.curse_of_mining").withStyle(ChatFormatting.DARK_RED);
    }

    @Override
    public ItemStack getIcon() {
        // The stack size is count minus mined, so 10 and 7 give 3. A tag target uses the first
        // block its registry tag yields, and an empty tag gives no icon. A zero or negative
        // remainder makes an empty stack.
        return block.value().map(it -> new ItemStack(it.asItem(), count - mined), it -> {
            for (Holder<Block> value : BuiltInRegistries.BLOCK.getTagOrEmpty(it)) {
                Block block = value.value();
                return new ItemStack(block.asItem(), count - mined);
            }
            return ItemStack.EMPTY;
        });
    }

    @Override
    public boolean showInGui() {
        return true;
    }

    public BlockOrTag getBlock() {
        return this.block;
    }

    public int getCount() {
        return count;
    }

    public int getMined() {
        return mined;
    }

    public void trackBroken(Player player, BlockState state) {
        // Only matching states count, and the title refresh follows each counted block.
        if (block.is(state)) {
            mined++;
            updateCurseTitle(player);
        }
    }
}
