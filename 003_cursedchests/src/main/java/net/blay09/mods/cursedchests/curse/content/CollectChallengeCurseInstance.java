package net.blay09.mods.cursedchests.curse.content;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.blay09.mods.cursedchests.api.CurseInstance;
import net.blay09.mods.cursedchests.api.DefaultCurseInstance;
import net.blay09.mods.cursedchests.block.entity.CursedChestBlockEntity;
import net.blay09.mods.cursedchests.effect.ModEffects;
import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Running state of a collect challenge. The curse completes when enough matching items are
 * collected; it fails the unlock if time runs out first.
 */
public class CollectChallengeCurseInstance extends DefaultCurseInstance {

    /**
     * tethered is not stored, because the constructor always passes false.
     */
    public static final MapCodec<CollectChallengeCurseInstance> CODEC = RecordCodecBuilder.mapCodec(it -> it.group(
            BuiltInRegistries.ITEM.byNameCodec().fieldOf("item").forGetter(CollectChallengeCurseInstance::getItem),
            Codec.INT.fieldOf("count").forGetter(CollectChallengeCurseInstance::getCount),
            Codec.INT.fieldOf("collected").forGetter(CollectChallengeCurseInstance::getCollected),
            Codec.INT.fieldOf("ticksLeft").forGetter(CollectChallengeCurseInstance::getTicksLeft)
    ).apply(it, CollectChallengeCurseInstance::new));

    private final Item item;
    private final int count;

    private int collected;

    public CollectChallengeCurseInstance(Item item, int count, int collected, int ticksLeft) {
        super(ticksLeft, false);
        this.item = item;
        this.count = count;
        this.collected = collected;
    }

    @Override
    public boolean isComplete(Player player) {
        // Reaching the count completes the curse regardless of the ticks left; otherwise the base
        // class decides.
        return collected >= count || super.isComplete(player);
    }

    @Override
    public ResourceLocation id() {
        return CollectChallengeCurse.ID;
    }

    @Override
    public MapCodec<? extends CurseInstance> getCodec() {
        return CODEC;
    }

    @Override
    public MobEffect getMobEffect() {
        return ModEffects.CURSE_OF_COLLECTING;
    }

    /**
     * Running out of time fails the unlock, and only for server-side players.
     */
    @Override
    protected void timeout(Player player) {
        if (player instanceof ServerPlayer serverPlayer) {
            CursedChestBlockEntity.failUnlocking(serverPlayer);
        }
    }

    @Override
    public Component getTitle(Player player) {
        return Component.translatable("cursedchests.curse_of_collecting").withStyle(ChatFormatting.DARK_RED);
    }

    /**
     * The stack size shows the items still needed, e.g. count 8 with 3 collected gives 5.
     */
    @Override
    public ItemStack getIcon() {
        return new ItemStack(item, count - collected);
    }

    @Override
    public boolean showInGui() {
        return true;
    }

    public Item getItem() {
        return item;
    }

    public int getCount() {
        return count;
    }

    public int getCollected() {
        return collected;
    }

    /**
     * Takes matching items off the picked-up stack, up to the number still needed, and returns true
     * so the pickup is cancelled. The entity is discarded once its stack is empty. Returns false for
     * other items, or once nothing more is needed, so those are picked up as usual.
     */
    public boolean collect(Player player, ItemEntity itemEntity) {
        final ItemStack itemStack = itemEntity.getItem();
        if (collected < count && itemStack.is(item)) {
            final int taken = Math.min(itemStack.getCount(), count - collected);
            itemStack.shrink(taken);
            collected += taken;
            if (itemStack.isEmpty()) {
                itemEntity.discard();
            }
            updateCurseTitle(player);
            return true;
        }
        return false;
    }
}
