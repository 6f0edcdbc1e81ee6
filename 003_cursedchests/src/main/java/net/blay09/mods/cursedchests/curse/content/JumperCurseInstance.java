/*
 * Tracks the jumper curse on a player. tick counts ticks since the last jump, onJump resets that
 * count, and going past maximumTicksBetweenJumps calls fail. fail hurts the player by a sampled
 * base damage times amplifier + 1 and raises the amplifier; once the amplifier has reached
 * maxAmplifier, it instead makes a server player fail unlocking the chest. ticksSinceJump is not
 * in CODEC, so a decoded instance restarts its jump window from 0.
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

public class JumperCurseInstance extends DefaultCurseInstance {

    /**
     * The group order matches the constructor: baseDamage, maximumTicksBetweenJumps, maxAmplifier,
     * amplifier, ticksLeft, tethered.
     */
    public static final MapCodec<JumperCurseInstance> CODEC = RecordCodecBuilder.mapCodec(it -> it.group(
            NumberProvider.CODEC.fieldOf("baseDamage").forGetter(JumperCurseInstance::getBaseDamage),
            Codec.INT.fieldOf("maximumTicksBetweenJumps").forGetter(JumperCurseInstance::getMaximumTicksBetweenJumps),
            Codec.INT.fieldOf("maxAmplifier").forGetter(JumperCurseInstance::getMaxAmplifier),
            Codec.INT.fieldOf("amplifier").forGetter(JumperCurseInstance::getAmplifier),
            Codec.INT.fieldOf("ticksLeft").forGetter(JumperCurseInstance::getTicksLeft),
            Codec.BOOL.fieldOf("tethered").forGetter(JumperCurseInstance::isTethered)
    ).apply(it, JumperCurseInstance::new));

    private final NumberProvider baseDamage;
    private final int maximumTicksBetweenJumps;
    private final int maxAmplifier;

    private int ticksSinceJump;
    private int amplifier;

    public JumperCurseInstance(NumberProvider baseDamage, int maximumTicksBetweenJumps, int maxAmplifier, int amplifier, int ticksLeft, boolean tethered) {
        super(ticksLeft, tethered);
        this.baseDamage = baseDamage;
        this.maximumTicksBetweenJumps = maximumTicksBetweenJumps;
        this.maxAmplifier = maxAmplifier;
        this.amplifier = amplifier;
    }

    @Override
    public ResourceLocation id() {
        return JumperCurse.ID;
    }

    @Override
    public MapCodec<? extends CurseInstance> getCodec() {
        return CODEC;
    }

    @Override
    public MobEffect getMobEffect() {
        return ModEffects.CURSE_OF_THE_JUMPER;
    }

    @Override
    public int getMobEffectAmplifier() {
        return amplifier;
    }

    @Override
    public void tick(Player player) {
        // The parent's tick runs before the jump check on every tick.
        super.tick(player);

        ticksSinceJump++;
        // The check is strictly greater: with a limit of 40, ticks 1 to 40 pass, and tick 41
        // without a jump triggers fail.
        if (ticksSinceJump > maximumTicksBetweenJumps) {
            fail(player);
        }
    }

    public void onJump(Player player) {
        ticksSinceJump = 0;
    }

    public void fail(Player player) {
        // This branch returns before ticksSinceJump is reset, so at max amplifier every following
        // tick without a jump calls failUnlocking again.
        if (amplifier >= maxAmplifier) {
            if (player instanceof ServerPlayer serverPlayer) {
                CursedChestBlockEntity.failUnlocking(serverPlayer);
            }

            return;
        }

        // Resetting here gives the player a full new window before the next penalty; without it,
        // fail would fire on every following tick.
        ticksSinceJump = 0;

        float damage = baseDamage.getFloat(player.getRandom());
        float amplifierMultiplier = amplifier + 1f;
        float effectiveDamage = damage * amplifierMultiplier;

        // Zero or negative samples deal no damage but still raise the amplifier.
        if (effectiveDamage > 0) {
            player.hurt(CursedChests.curseDamage(player.level()), effectiveDamage);
        }

        amplifier++;
    }

    public NumberProvider getBaseDamage() {
        return baseDamage;
    }

    public int getMaximumTicksBetweenJumps() {
        return maximumTicksBetweenJumps;
    }

    public int getAmplifier() {
        return amplifier;
    }

    public int getMaxAmplifier() {
        return maxAmplifier;
    }
}
