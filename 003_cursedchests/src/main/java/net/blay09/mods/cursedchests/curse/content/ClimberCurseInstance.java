package net.blay09.mods.cursedchests.curse.content;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.blay09.mods.cursedchests.api.CurseInstance;
import net.blay09.mods.cursedchests.api.DefaultCurseInstance;
import net.blay09.mods.cursedchests.block.entity.CursedChestBlockEntity;
import net.blay09.mods.cursedchests.effect.ModEffects;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Running state of a climb challenge. The curse completes once the player reaches the target
 * height; it fails the unlock if time runs out first.
 */
public class ClimberCurseInstance extends DefaultCurseInstance {

    /**
     * The target is saved, so after a reload it keeps its value instead of being set again.
     * tethered is not stored, because the constructor always passes false.
     */
    public static final MapCodec<ClimberCurseInstance> CODEC = RecordCodecBuilder.mapCodec(it -> it.group(
            Codec.INT.fieldOf("height").forGetter(ClimberCurseInstance::getHeight),
            Codec.FLOAT.fieldOf("targetY").forGetter(ClimberCurseInstance::getTargetY),
            Codec.INT.fieldOf("ticksLeft").forGetter(ClimberCurseInstance::getTicksLeft)
    ).apply(it, ClimberCurseInstance::new));

    private final int height;

    private float targetY;

    public ClimberCurseInstance(int height, float targetY, int ticksLeft) {
        super(ticksLeft, false);
        this.height = height;
        this.targetY = targetY;
    }

    @Override
    public void activate(Player player) {
        // The target is height blocks above where the player stands when the curse activates.
        targetY = (float) player.getY() + height;
        super.activate(player);
    }

    @Override
    public boolean isComplete(Player player) {
        // Reaching the target completes the curse regardless of the ticks left; otherwise the base
        // class decides.
        return player.getY() >= targetY || super.isComplete(player);
    }

    @Override
    public ResourceLocation id() {
        return ClimbChallengeCurse.ID;
    }

    @Override
    public MapCodec<? extends CurseInstance> getCodec() {
        return CODEC;
    }

    @Override
    public MobEffect getMobEffect() {
        return ModEffects.CURSE_OF_THE_CLIMBER;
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
        return Component.translatable("cursedchests.curse_of_the_climber").withStyle(ChatFormatting.DARK_RED);
    }

    /**
     * The stack size shows the rolled height.
     */
    @Override
    public ItemStack getIcon() {
        return new ItemStack(Items.LADDER, height);
    }

    @Override
    public boolean showInGui() {
        return true;
    }

    public int getHeight() {
        return height;
    }

    public float getTargetY() {
        return targetY;
    }

    /**
     * Every placed block raises the target by one, so blocks built up under the player do not
     * count toward the climb.
     */
    public void onBlockPlaced(Player player, BlockState state) {
        targetY++;
    }
}
