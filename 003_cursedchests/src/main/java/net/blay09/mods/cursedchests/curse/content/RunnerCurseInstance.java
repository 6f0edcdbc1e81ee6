/*
 * Runs a curse that demands sprinting. Every interval ticks, tick samples player.isSprinting once.
 * If the player is not sprinting at that tick, fail either deals damage scaled by the failure
 * count or, once amplifier has reached maxAmplifier, calls CursedChestBlockEntity.failUnlocking
 * for a server player. amplifier counts failures and sets the mob effect level, and the codec
 * saves it together with the config values. ticksSinceCheck is not saved, so it restarts at zero
 * after decoding.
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

public class RunnerCurseInstance extends DefaultCurseInstance {
    public static final MapCodec<RunnerCurseInstance> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(NumberProvider.CODEC.fieldOf("baseDamage").forGetter(RunnerCurseInstance::getBaseDamage), Codec.INT.fieldOf("interval").forGetter(RunnerCurseInstance::getInterval), Codec.INT.fieldOf("amplifier").forGetter(RunnerCurseInstance::getAmplifier), Codec.INT.fieldOf("maxAmplifier").forGetter(RunnerCurseInstance::getMaxAmplifier), Codec.INT.fieldOf("ticksLeft").forGetter(DefaultCurseInstance::getTicksLeft), Codec.BOOL.fieldOf("tethered").forGetter(DefaultCurseInstance::isTethered)).apply(instance, RunnerCurseInstance::new));

    private final NumberProvider baseDamage;
    private final int interval;
    private final int maxAmplifier;
    /**
     * Ticks since the last sprint check; reset to zero at each check.
     */
    private int ticksSinceCheck;
    private int amplifier;

    public RunnerCurseInstance(NumberProvider baseDamage, int interval, int amplifier, int maxAmplifier, int ticksLeft, boolean tethered) {
        super(ticksLeft, tethered);
        this.baseDamage = baseDamage;
        this.interval = interval;
        this.amplifier = amplifier;
        this.maxAmplifier = maxAmplifier;
    }

    @Override
    public ResourceLocation id() {
        return RunnerCurse.ID;
    }

    @Override
    public MapCodec<? extends CurseInstance> getCodec() {
        return CODEC;
    }

    @Override
    public MobEffect getMobEffect() {
        return ModEffects.CURSE_OF_THE_RUNNER;
    }

    @Override
    public void tick(Player player) {
        super.tick(player);

        ticksSinceCheck++;
        if (ticksSinceCheck >= interval) {
            ticksSinceCheck = 0;
            // Only the check tick is sampled, so sprinting or stopping between checks has no
            // effect on the outcome.
            if (!player.isSprinting()) {
                fail(player);
            }
        }
    }

    @Override
    public int getMobEffectAmplifier() {
        return amplifier;
    }

    public void fail(Player player) {
        // Example with maxAmplifier 2: the first two failures deal base * 1 and base * 2 and raise
        // amplifier to 2. The third and every later failure call failUnlocking instead and deal no
        // damage.
        if (amplifier >= maxAmplifier) {
            if (player instanceof ServerPlayer serverPlayer) {
                CursedChestBlockEntity.failUnlocking(serverPlayer);
            }

            return;
        }

        final var baseDamage = this.baseDamage.getFloat(player.getRandom());
        final var amplifierMultiplier = amplifier + 1.0f;
        final var effectiveDamage = baseDamage * amplifierMultiplier;
        // A roll of zero or less skips hurt, but amplifier still rises, so the failure counts
        // toward the limit.
        if (effectiveDamage > 0.0f) {
            player.hurt(CursedChests.curseDamage(player.level()), effectiveDamage);
        }

        amplifier++;
    }

    public NumberProvider getBaseDamage() {
        return baseDamage;
    }

    public int getInterval() {
        return interval;
    }

    public int getAmplifier() {
        return amplifier;
    }

    public int getMaxAmplifier() {
        return maxAmplifier;
    }
}
