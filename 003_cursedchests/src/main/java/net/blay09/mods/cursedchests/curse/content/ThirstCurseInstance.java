/*
 * Runs a curse that punishes drinking. There is no per-tick check here; each call to onDrink
 * counts as one failure. fail deals baseDamage times amplifier + 1 and raises amplifier until it
 * reaches maxAmplifier. After that, every further drink calls CursedChestBlockEntity.failUnlocking
 * for a server player. The codec saves amplifier, which also sets the mob effect level.
 */
package net.blay09.mods.cursedchests.curse.content;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.blay09.mods.cursedchests.CursedChests;
import net.blay09.mods.cursedchests.api.CurseInstance;
import net.blay09.mods.cursedchests.api.DefaultCurseInstance;
import net.blay09.mods.cursedchests.block.entity.CursedChestBlockEntity;
import net.blay09.mods.cursedchests.effect.ModEffects;
import net.blay09.mods.cursedchests.util.NumberProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ThirstCurseInstance extends DefaultCurseInstance {
    /**
     * Fields are listed in the constructor's parameter order, because apply passes the decoded
     * values by position.
     */
    public static final MapCodec<ThirstCurseInstance> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(NumberProvider.CODEC.fieldOf("baseDamage").forGetter(ThirstCurseInstance::getBaseDamage), Codec.INT.fieldOf("amplifier").forGetter(ThirstCurseInstance::getAmplifier), Codec.INT.fieldOf("maxAmplifier").forGetter(ThirstCurseInstance::getMaxAmplifier), Codec.INT.fieldOf("ticksLeft").forGetter(DefaultCurseInstance::getTicksLeft), Codec.BOOL.fieldOf("tethered").forGetter(DefaultCurseInstance::isTethered)).apply(instance, ThirstCurseInstance::new));

    private final NumberProvider baseDamage;
    private final int maxAmplifier;
    private int amplifier;

    public ThirstCurseInstance(NumberProvider baseDamage, int amplifier, int maxAmplifier, int ticksLeft, boolean tethered) {
        super(ticksLeft, tethered);
        this.baseDamage = baseDamage;
        this.amplifier = amplifier;
        this.maxAmplifier = maxAmplifier;
    }

    @Override
    public ResourceLocation id() {
        return ThirstCurse.ID;
    }

    @Override
    public MobEffect getMobEffect() {
        return ModEffects.CURSE_OF_THIRST;
    }

    /**
     * Every call goes through fail, whatever stack was drunk. Nothing in this class triggers it on
     * its own, so the caller that detects drinking must invoke it.
     */
    public void onDrink(Player player, ItemStack itemStack) {
        fail(player);
    }

    @Override
    public int getMobEffectAmplifier() {
        return amplifier;
    }

    @Override
    public MapCodec<? extends CurseInstance> getCodec() {
        return CODEC;
    }

    private void fail(Player player) {
        // Example with maxAmplifier 1 and a base roll of 4: the first drink deals 4 and sets
        // amplifier to 1. Every later drink fails the unlock and deals no damage.
        if (amplifier >= maxAmplifier) {
            if (player instanceof ServerPlayer serverPlayer) {
                CursedChestBlockEntity.failUnlocking(serverPlayer);
            }

            return;
        }

        final var baseDamage = this.baseDamage.getFloat(player.getRandom());
        final var amplifierMultiplier = amplifier + 1.0f;
        final var effectiveDamage = baseDamage * amplifierMultiplier;
        // A roll of zero or less skips hurt, but amplifier still rises, so the drink counts toward
        // the limit.
        if (effectiveDamage > 0.0f) {
            player.hurt(CursedChests.curseDamage(player.level()), effectiveDamage);
        }

        amplifier++;
    }

    public NumberProvider getBaseDamage() {
        return baseDamage;
    }

    public int getAmplifier() {
        return amplifier;
    }

    public int getMaxAmplifier() {
        return maxAmplifier;
    }
}
