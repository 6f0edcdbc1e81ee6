/*
 * Holds the live state of the hunger curse on a player. Each onEat call goes to fail, which hurts
 * the player by a sampled base damage scaled by amplifier + 1 and then raises the amplifier by
 * one. Once the amplifier has reached maxAmplifier, a further eat deals no damage and instead
 * makes a server player fail unlocking the cursed chest. The amplifier is the only mutable state,
 * and it is what getMobEffectAmplifier reports. CODEC saves it with the rest, so escalation
 * carries over after a reload.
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

public class HungerCurseInstance extends DefaultCurseInstance {

    /**
     * The field order in the group must match the constructor's parameter order: baseDamage,
     * amplifier, maxAmplifier, ticksLeft, tethered.
     */
    public static final MapCodec<HungerCurseInstance> CODEC = RecordCodecBuilder.mapCodec(it -> it.group(
            NumberProvider.CODEC.fieldOf("baseDamage").forGetter(HungerCurseInstance::getBaseDamage),
            Codec.INT.fieldOf("amplifier").forGetter(HungerCurseInstance::getAmplifier),
            Codec.INT.fieldOf("maxAmplifier").forGetter(HungerCurseInstance::getMaxAmplifier),
            Codec.INT.fieldOf("ticksLeft").forGetter(HungerCurseInstance::getTicksLeft),
            Codec.BOOL.fieldOf("tethered").forGetter(HungerCurseInstance::isTethered)
    ).apply(it, HungerCurseInstance::new));

    private final NumberProvider baseDamage;
    private final int maxAmplifier;

    private int amplifier;

    public HungerCurseInstance(NumberProvider baseDamage, int amplifier, int maxAmplifier, int ticksLeft, boolean tethered) {
        super(ticksLeft, tethered);
        this.baseDamage = baseDamage;
        this.amplifier = amplifier;
        this.maxAmplifier = maxAmplifier;
    }

    @Override
    public ResourceLocation id() {
        return HungerCurse.ID;
    }

    @Override
    public MapCodec<? extends CurseInstance> getCodec() {
        return CODEC;
    }

    @Override
    public MobEffect getMobEffect() {
        return ModEffects.CURSE_OF_HUNGER;
    }

    public void onEat(Player player, ItemStack itemStack) {
        fail(player);
    }

    @Override
    public int getMobEffectAmplifier() {
        return amplifier;
    }

    /**
     * With a base damage of 2 and maxAmplifier 2, the first eat deals 2 and sets amplifier 1, and
     * the second deals 4 and sets 2. The third eat reaches this guard and calls failUnlocking.
     */
    private void fail(Player player) {
        if (amplifier >= maxAmplifier) {
            if (player instanceof ServerPlayer serverPlayer) {
                CursedChestBlockEntity.failUnlocking(serverPlayer);
            }

            return;
        }

        // The local baseDamage shadows the field, so the provider is reached through this.
        float baseDamage = this.baseDamage.getFloat(player.getRandom());
        float amplifierMultiplier = amplifier + 1f;
        float effectiveDamage = baseDamage * amplifierMultiplier;

        // A zero or negative sample skips the hurt but still raises the amplifier below.
        if (effectiveDamage > 0) {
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
