/*
 * Runs a curse that punishes a player for wearing armor. Every interval ticks, tick checks the
 * armor slots, and if any slot holds an item, failIfClothed deals damage scaled by the failure
 * count and the number of items, then raises amplifier. The amplifier also sets the mob effect
 * level reported by getMobEffectAmplifier. Once amplifier has reached maxAmplifier, the next check
 * calls CursedChestBlockEntity.failUnlocking for a server player instead of dealing damage. The
 * countdown and tethered flag are kept by DefaultCurseInstance, and the interval count is kept
 * here.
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

public class ModestyCurseInstance extends DefaultCurseInstance {
    /**
     * The group order must match the constructor's parameter order, because apply passes the
     * decoded values by position. ticksSinceCheck is not encoded, so a reloaded instance starts
     * its interval count again from zero.
     */
    public static final MapCodec<ModestyCurseInstance> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(NumberProvider.CODEC.fieldOf("baseDamage").forGetter(ModestyCurseInstance::getBaseDamage), Codec.INT.fieldOf("interval").forGetter(ModestyCurseInstance::getInterval), Codec.INT.fieldOf("amplifier").forGetter(ModestyCurseInstance::getAmplifier), Codec.INT.fieldOf("maxAmplifier").forGetter(ModestyCurseInstance::getMaxAmplifier), Codec.INT.fieldOf("ticksLeft").forGetter(DefaultCurseInstance::getTicksLeft), Codec.BOOL.fieldOf("tethered").forGetter(DefaultCurseInstance::isTethered)).apply(instance, ModestyCurseInstance::new));

    private final NumberProvider baseDamage;
    private final int interval;
    private final int maxAmplifier;
    /**
     * Counts ticks since the last armor check and is reset to zero at each check.
     */
    private int ticksSinceCheck;
    /**
     * Number of checks that found armor so far. It is also the effect amplifier, and it scales
     * damage as amplifier + 1.
     */
    private int amplifier;

    public ModestyCurseInstance(NumberProvider baseDamage, int interval, int amplifier, int maxAmplifier, int ticksLeft, boolean tethered) {
        super(ticksLeft, tethered);
        this.baseDamage = baseDamage;
        this.interval = interval;
        this.amplifier = amplifier;
        this.maxAmplifier = maxAmplifier;
    }

    @Override
    public ResourceLocation id() {
        return ModestyCurse.ID;
    }

    @Override
    public MapCodec<? extends CurseInstance> getCodec() {
        return CODEC;
    }

    @Override
    public MobEffect getMobEffect() {
        return ModEffects.CURSE_OF_MODESTY;
    }

    @Override
    public void tick(Player player) {
        super.tick(player);

        ticksSinceCheck++;
        // With interval at 1 or below this holds on every tick, so the check runs every tick. With
        // interval 20 it runs on ticks 20, 40, 60 and so on.
        if (ticksSinceCheck >= interval) {
            ticksSinceCheck = 0;
            failIfClothed(player);
        }
    }

    @Override
    public int getMobEffectAmplifier() {
        return amplifier;
    }

    /**
     * The limit test comes first, so once amplifier has reached maxAmplifier, every later check
     * fails the unlock for a server player even when no armor is worn, and deals no damage. A
     * player that is not a ServerPlayer gets nothing at that point.
     */
    public void failIfClothed(Player player) {
        if (amplifier >= maxAmplifier) {
            if (player instanceof ServerPlayer serverPlayer) {
                CursedChestBlockEntity.failUnlocking(serverPlayer);
            }

            return;
        }

        // itemCount sums stack counts over the armor slots, so empty slots add zero and four worn
        // pieces give 4.
        int itemCount = 0;
        final var inventory = player.getInventory();
        for (final var itemStack : inventory.armor) {
            itemCount += itemStack.getCount();
        }

        if (itemCount > 0) {
            final var baseDamage = this.baseDamage.getFloat(player.getRandom());
            final var amplifierMultiplier = amplifier + 1.0f;
            // Example: baseDamage rolls 1.5, amplifier is 2 and three armor pieces are worn,
            // giving 1.5 * 3 * 3 = 13.5 damage.
            final var effectiveDamage = baseDamage * amplifierMultiplier * Math.max(0, itemCount);
            // A roll of zero or less skips hurt, but amplifier still rises below, so the check
            // still counts toward the limit.
            if (effectiveDamage > 0.0f) {
                player.hurt(CursedChests.curseDamage(player.level()), effectiveDamage);
            }

            amplifier++;
        }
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
