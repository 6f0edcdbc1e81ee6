/*
 * Tracks progress on a kill challenge. trackKill raises killed when the victim's type matches the
 * target and refreshes the curse title. The curse counts as complete once killed reaches count or
 * the parent reports completion, and timeout makes a server player fail unlocking the chest.
 * getIcon shows the remaining kills as a stack of an item picked for each of eight entity types.
 * tethered is always false and is not saved by CODEC.
 */
package net.blay09.mods.cursedchests.curse.content;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.blay09.mods.cursedchests.api.CurseInstance;
import net.blay09.mods.cursedchests.api.DefaultCurseInstance;
import net.blay09.mods.cursedchests.block.entity.CursedChestBlockEntity;
import net.blay09.mods.cursedchests.effect.ModEffects;
import net.blay09.mods.cursedchests.util.EntityTypeOrTag;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class KillChallengeCurseInstance extends DefaultCurseInstance {

    /**
     * The group order matches the constructor: entity, count, killed, ticksLeft. tethered is
     * absent because the constructor always passes false.
     */
    public static final MapCodec<KillChallengeCurseInstance> CODEC = RecordCodecBuilder.mapCodec(it -> it.group(
            EntityTypeOrTag.CODEC.fieldOf("entity").forGetter(KillChallengeCurseInstance::getEntity),
            Codec.INT.fieldOf("count").forGetter(KillChallengeCurseInstance::getCount),
            Codec.INT.fieldOf("killed").forGetter(KillChallengeCurseInstance::getKilled),
            Codec.INT.fieldOf("ticksLeft").forGetter(KillChallengeCurseInstance::getTicksLeft)
    ).apply(it, KillChallengeCurseInstance::new));

    private final EntityTypeOrTag entity;
    private final int count;

    private int killed;

    public KillChallengeCurseInstance(EntityTypeOrTag entity, int count, int killed, int ticksLeft) {
        super(ticksLeft, false);
        this.entity = entity;
        this.count = count;
        this.killed = killed;
    }

    @Override
    public boolean isComplete(Player player) {
        // Either condition is enough on its own: with count 5, the fifth matching kill completes
        // the challenge regardless of what the parent reports.
        return killed >= count || super.isComplete(player);
    }

    @Override
    public ResourceLocation id() {
        return KillChallengeCurse.ID;
    }

    @Override
    public MapCodec<? extends CurseInstance> getCodec() {
        return CODEC;
    }

    @Override
    public MobEffect getMobEffect() {
        return ModEffects.CURSE_OF_KILLING;
    }

    @Override
    protected void timeout(Player player) {
        if (player instanceof ServerPlayer serverPlayer) {
            CursedChestBlockEntity.failUnlocking(serverPlayer);
        }
    }

    @Override
    public Component getTitle(Player player) {
        return Component.translatable("cursedchests.curse_of_killing").withStyle(ChatFormatting.DARK_RED);
    }

    @Override
    public ItemStack getIcon() {
        // The stack size is the remaining kill count, so count 5 and killed 2 give 3 rotten flesh.
        // At or past the target the count is zero or below, which Minecraft treats as an empty
        // stack.
        if (entity.is(EntityType.ZOMBIE)) {
            return new ItemStack(Items.ROTTEN_FLESH, count - killed);
        }
        if (entity.is(EntityType.SKELETON)) {
            return new ItemStack(Items.BONE, count - killed);
        }
        if (entity.is(EntityType.SPIDER)) {
            return new ItemStack(Items.STRING, count - killed);
        }
        if (entity.is(EntityType.CREEPER)) {
            return new ItemStack(Items.GUNPOWDER, count - killed);
        }
        if (entity.is(EntityType.COW)) {
            return new ItemStack(Items.BEEF, count - killed);
        }
        if (entity.is(EntityType.CHICKEN)) {
            return new ItemStack(Items.CHICKEN, count - killed);
        }
        if (entity.is(EntityType.PIG)) {
            return new ItemStack(Items.PORKCHOP, count - killed);
        }
        if (entity.is(EntityType.SHEEP)) {
            return new ItemStack(Items.WHITE_WOOL, count - killed);
        }
        // Any entity type outside the eight checked above gets no icon.
        return ItemStack.EMPTY;
    }

    @Override
    public boolean showInGui() {
        return true;
    }

    public EntityTypeOrTag getEntity() {
        return entity;
    }

    public int getCount() {
        return count;
    }

    public int getKilled() {
        return killed;
    }

    public void trackKill(Player player, Entity victim) {
        // A kill counts only when the victim's type matches, and updateCurseTitle runs only after
        // a counted kill.
        if (entity.is(victim.getType())) {
            killed++;
            updateCurseTitle(player);
        }
    }
}
